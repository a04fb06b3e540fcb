// Stand-in for the LD SDK, an outside sign-in and billing service that no registry serves.
// Its views are plain dialogs, and each answer is computed from its input; billing never pays.
package com.ld.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.ld.sdk.account.api.EntryCallback;
import com.ld.sdk.account.api.ExitCallBack;
import com.ld.sdk.account.api.InitCallBack;
import com.ld.sdk.account.api.LoginCallBack;
import com.ld.sdk.account.api.PayCallback;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class LdSdkManger {
    private static final LdSdkManger INSTANCE = new LdSdkManger();
    private LdInfo ldInfo;
    private LoginCallBack loginCallBack;
    private View floatView;

    public static LdSdkManger getInstance() {
        return INSTANCE;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty() || value.equals("null");
    }

    public void init(Activity activity, LdInfo info, InitCallBack callBack) {
        ldInfo = info;
        if (isEmpty(info.gameId)) {
            callBack.callback(1, "gameId is missing");
        } else if (isEmpty(info.appSecret)) {
            callBack.callback(1, "appSecret is missing");
        } else {
            callBack.callback(0, "init ok");
        }
    }

    /** Login answers 0 with uid = the account and sign = MD5(uid + timestamp + appSecret). */
    public void showLoginView(Activity activity, LoginCallBack callBack) {
        loginCallBack = callBack;
        EditText account = new EditText(activity);
        account.setHint("LD account");
        new AlertDialog.Builder(activity).setTitle("LD").setView(account).setCancelable(false)
                .setPositiveButton("Login", (dialog, which) -> {
                    String uid = account.getText().toString().trim();
                    if (uid.isEmpty()) {
                        callBack.callback(1, "", "", "", "empty account");
                        return;
                    }
                    String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
                    callBack.callback(0, uid, timestamp, md5(uid + timestamp + ldInfo.appSecret), "login ok");
                })
                .setNegativeButton("Cancel", (dialog, which) -> callBack.callback(1, "", "", "", "cancelled"))
                .show();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public void showChargeView(Activity activity, LdPayInfo info, PayCallback callBack) {
        callBack.callback(1, "", info.orderId, String.valueOf(System.currentTimeMillis() / 1000), "unpaid");
    }

    public void showExitView(Activity activity, ExitCallBack callBack) {
        new AlertDialog.Builder(activity).setTitle("LD").setMessage("Exit the game?").setCancelable(false)
                .setPositiveButton("Exit", (dialog, which) -> callBack.onFinish(0, "exit"))
                .setNegativeButton("Continue", (dialog, which) -> callBack.onFinish(1, "continue"))
                .show();
    }

    public void enterGame(Activity activity, LdGameInfo info, EntryCallback callBack) {
        if (isEmpty(info.uid)) {
            callBack.callback(1, "enterGame: no uid");
        } else {
            callBack.callback(0, "enterGame uid " + info.uid + ": " + info.roleName + " on server " + info.serverName);
        }
    }

    /** A small "LD" button over the activity; its click is LD's own logout (login code 2). */
    public void showFloatView(Activity activity) {
        hideFlowView(activity);
        Button button = new Button(activity);
        button.setText("LD");
        button.setOnClickListener(v -> {
            if (loginCallBack != null) {
                loginCallBack.callback(2, "", "", "", "logout");
            }
        });
        activity.addContentView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
        floatView = button;
    }

    public void hideFlowView(Activity activity) {
        if (floatView != null) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
            floatView = null;
        }
    }
}
