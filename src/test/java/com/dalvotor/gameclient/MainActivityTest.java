/*
 * Robolectric tests that click MainActivity's buttons and read its status line. The field
 * initializers set up a fresh activity for each test, so init has already reported before the test
 * body runs. Dialogs are answered through the latest AlertDialog shadow, and a successful payment
 * is simulated by calling the stored pay callback through reflection.
 */
package com.dalvotor.gameclient;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brilalix.dalvotor.R;
import com.ld.sdk.account.api.PayCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import cn.dalvotor.commonsdk.util.Logger;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit creates a new instance of the test class for every test method, so each test starts
     * with its own activity.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity main = controller.get();

    private String status() {
        return ((TextView) main.findViewById(R.id.status)).getText().toString();
    }

    /** Answers the latest LD dialog: types the account, if any, and clicks the button. */
    private void answer(String account, int button) {
        // Only the most recent dialog is answered, so each click that opens a dialog must be
        // answered before the next click.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The dialog's view is treated as an EditText. Pass null for dialogs that have no input,
        // such as the exit dialog.
        if (account != null) {
            ((EditText) shadowOf(dialog).getView()).setText(account);
        }
        dialog.getButton(button).performClick();
        // Runs any work the click posted to the main looper before the test asserts.
        ShadowLooper.idleMainLooper();
    }

    private void login(int buttonId, String account) {
        main.findViewById(buttonId).performClick();
        answer(account, BUTTON_POSITIVE);
    }

    @Test
    public void initShowsSuccess() {
        assertEquals("初始化成功 (0)", status());
    }

    @Test
    public void loginStoresTheUidAndCancelFails() {
        login(R.id.login, "u1");
        assertEquals("uid: u1", status());
        assertEquals("u1", main.platformApi.getUserId());
        // A second login answered with the negative button is expected to report failure code -1.
        main.findViewById(R.id.login).performClick();
        answer(null, BUTTON_NEGATIVE);
        assertEquals("login failed (-1)", status());
    }

    @Test
    public void switchAccountLogsInAnotherUid() {
        login(R.id.login, "u1");
        login(R.id.switch_account, "u2");
        assertEquals("u2", main.platformApi.getUserId());
    }

    @Test
    public void floatViewLogoutClearsTheUserAndPauseHidesIt() {
        login(R.id.login, "u1");
        // android.R.id.content holds the layout at index 0, so the floating view added after login
        // is expected at index 1.
        ViewGroup content = main.findViewById(android.R.id.content);
        TextView floatView = (TextView) content.getChildAt(1);
        assertEquals("LD", floatView.getText().toString());
        // Its click is expected to take the logout path: the status shows the logout text with
        // code 0, and the user id is cleared.
        floatView.performClick();
        assertEquals("退出登录 (0)", status());
        assertNull(main.platformApi.getUserId());
        // Pausing is expected to remove the floating view and leave only the layout.
        controller.pause();
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void enterGameHandsLdTheLoggedInUid() {
        login(R.id.login, "u1");
        ((EditText) main.findViewById(R.id.role)).setText("Knight");
        main.findViewById(R.id.enter_game).performClick();
        // The enterGame result is visible only in the log under Logger.TAG. The expected line
        // holds the uid from login, the typed role and a null server, because CommonSdkExtendData
        // has no server setter.
        assertTrue(ShadowLog.getLogsForTag(Logger.TAG).stream()
                .anyMatch(log -> log.msg.equals("enterGame uid u1: Knight on server null")));
    }

    @Test
    public void payIsUnpaidUntilTheTestAnswersPaid() throws Exception {
        // The status is expected to show -2 right after the click, before any payment answer
        // arrives.
        main.findViewById(R.id.pay).performClick();
        assertEquals("pay (-2)", status());
        // The field name is fixed text, so a rename fails only when the test runs.
        Field field = main.platformApi.getClass().getDeclaredField("ldPayCallback");
        field.setAccessible(true);
        ((PayCallback) field.get(main.platformApi)).callback(0, "u1", "order", "0", "paid by the test");
        assertEquals("pay (0)", status());
    }

    @Test
    public void backKeyExitsOnExitAndStaysOnContinue() {
        // The back press is expected to open an exit dialog, which means hasExitView must be true
        // here.
        main.onBackPressed();
        // The negative button is expected to report continue with code 2, and the activity must
        // not finish.
        answer(null, BUTTON_NEGATIVE);
        assertEquals("continue (2)", status());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // The positive button is expected to report code 0, which makes exitViewOnFinish call
        // finish().
        answer(null, BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }
}
