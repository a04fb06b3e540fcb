/*
 * Robolectric tests for platformApi's meta-data reader, its init failure path and the JSON it
 * passes to onLoginSuccess. They write into the application's meta-data bundle through the shadow
 * package manager before the code under test reads it. They also reach the non-public login
 * callback by reflection, so they can feed it a login answer directly.
 */
package com.dalvotor.commonsdk_platformsdk.present;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.brilalix.dalvotor.R;
import com.dalvotor.gameclient.MainActivity;
import com.ld.sdk.account.api.LoginCallBack;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import cn.dalvotor.commonsdk.api.ImplCallback;
import cn.dalvotor.commonsdk.entry.CommonSdkInitInfo;

@RunWith(RobolectricTestRunner.class)
public class platformApiTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private Bundle metaData() {
        // The tests put and remove keys in this bundle before platformApi or MainActivity read it.
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
    }

    @Test
    public void getMetaMsgStripsPrefixAndQuotesAndMissingGivesNull() {
        // Both quote forms, a raw double quote and the &quot; entity, are expected to be stripped,
        // leaving abc.
        metaData().putString("QUOTED", "\"abc\"");
        metaData().putString("ESCAPED", "&quot;abc&quot;");
        // This test does not set GAME_ID or LD_APP_KEY, so both values come from the app's own
        // meta-data.
        assertEquals("3001", platformApi.getMetaMsg(app, "GAME_ID"));
        assertEquals("ld3001key", platformApi.getMetaMsg(app, "LD_APP_KEY"));
        assertEquals("abc", platformApi.getMetaMsg(app, "QUOTED"));
        assertEquals("abc", platformApi.getMetaMsg(app, "ESCAPED"));
        // A missing key comes back as the text "null", not as null.
        assertEquals("null", platformApi.getMetaMsg(app, "MISSING"));
    }

    @Test
    public void initWithoutGameIdReportsFailure() {
        // GAME_ID is removed before MainActivity is built, so init is expected to write its
        // failure text with code -1 into the status line.
        metaData().remove("GAME_ID");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("初始化失败,获取参数失败 (-1)", ((TextView) main.findViewById(R.id.status)).getText().toString());
    }

    @Test
    public void loginSuccessPassesTheVerificationData() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JSONObject[] loginData = new JSONObject[1];
        // A second platformApi gets its own ImplCallback to capture the loginData object. main
        // serves only as the activity and as the CommonSdkCallBack.
        platformApi api = new platformApi();
        api.init(main, new CommonSdkInitInfo(), main, new ImplCallback() {
            @Override
            public void onLoginSuccess(String uid, String userName, JSONObject data, String token, String extra) {
                loginData[0] = data;
            }

            @Override
            public void onLoginFail(int code) {
            }

            @Override
            public void onPayFinish(int code) {
            }
        });
        // The field is looked up by its name as text, so renaming ldLoginCallback breaks this test
        // only when it runs, not when it compiles.
        Field field = platformApi.class.getDeclaredField("ldLoginCallback");
        field.setAccessible(true);
        ((LoginCallBack) field.get(api)).callback(0, "u1", "1700000000", "sign1", "ok");
        // appid comes from GAME_ID, and uid, timestamp, sign and decs are the values passed to the
        // callback. Because the whole JSON text is compared, the test also depends on the order in
        // which these keys are added.
        assertEquals("{\"appid\":\"3001\",\"uid\":\"u1\",\"timestamp\":\"1700000000\",\"sign\":\"sign1\",\"decs\":\"ok\"}",
                loginData[0].toString());
    }
}
