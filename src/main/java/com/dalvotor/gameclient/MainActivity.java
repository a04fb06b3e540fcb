/*
 * Connects the demo buttons to the channel API. Login and switch account open a login, enter game
 * reports the role, pay sends a charge, and a back press may open the channel's exit view. Login
 * success and logout keep CommonBackLoginInfo.userId in step, and the status line is where the
 * tests read every outcome.
 */
package com.dalvotor.gameclient;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brilalix.dalvotor.R;
import com.dalvotor.commonsdk_platformsdk.present.platformApi;

import java.util.UUID;

import cn.dalvotor.commonsdk.api.CommonSdkCallBack;
import cn.dalvotor.commonsdk.api.ImplCallback;
import cn.dalvotor.commonsdk.entry.CommonBackLoginInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkChargeInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkExtendData;
import cn.dalvotor.commonsdk.entry.CommonSdkInitInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkLoginInfo;

import org.json.JSONObject;

/**
 * The game screen. It creates platformApi, is both of its callbacks, and shows each answer in the
 * status text. The buttons call their methods through android:onClick in activity_main.
 */
public class MainActivity extends Activity implements CommonSdkCallBack, ImplCallback {
    /**
     * The field is package-private, not private, so MainActivityTest in the same package can read
     * main.platformApi directly.
     */
    platformApi platformApi;
    private TextView status;
    private EditText role;
    private EditText product;
    private EditText amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        status = findViewById(R.id.status);
        role = findViewById(R.id.role);
        product = findViewById(R.id.product);
        amount = findViewById(R.id.amount);
        platformApi = new platformApi();
        // init is called last, after status has been found, because initOnFinish writes into
        // status. MainActivityTest expects the init text to be there as soon as setup() returns.
        platformApi.init(this, new CommonSdkInitInfo(), this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded only after super.onResume has run.
        platformApi.onResume(this);
    }

    @Override
    protected void onPause() {
        // The channel is told before super.onPause runs. MainActivityTest expects the floating
        // view to be gone once the activity is paused.
        platformApi.onPause(this);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // When the channel has its own exit view, the back press goes only to that view. The
        // activity then closes only through exitViewOnFinish with code 0. Otherwise the default
        // back handling runs.
        if (platformApi.hasExitView()) {
            platformApi.showExitView(this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Public with a View parameter so the layout's android:onClick can call it. It passes a new,
     * empty login info on every click.
     */
    public void login(View view) {
        platformApi.login(this, new CommonSdkLoginInfo());
    }

    public void switchAccount(View view) {
        platformApi.reLogin(this, new CommonSdkLoginInfo());
    }

    public void enterGame(View view) {
        CommonSdkExtendData data = new CommonSdkExtendData();
        // The role name is read at click time, and every other role field is left null.
        data.setRoleName(role.getText().toString());
        platformApi.submitExtendData(this, data);
    }

    public void pay(View view) {
        CommonSdkChargeInfo info = new CommonSdkChargeInfo();
        // Each press gets a fresh random UUID as its order id.
        info.setOrderId(UUID.randomUUID().toString());
        info.setRoleName(role.getText().toString());
        info.setProductName(product.getText().toString());
        String text = amount.getText().toString();
        // An empty field gives 0 without reaching parseInt. For example, "" gives 0 and "30" gives
        // 30.
        info.setAmount(text.isEmpty() ? 0 : Integer.parseInt(text));
        platformApi.charge(this, info);
    }

    @Override
    public void initOnFinish(String msg, int code) {
        status.setText(msg + " (" + code + ")");
    }

    @Override
    public void logoutOnFinish(String msg, int code) {
        // Clears the uid stored at login success. MainActivityTest expects getUserId to give null
        // after a logout.
        CommonBackLoginInfo.getInstance().userId = null;
        status.setText(msg + " (" + code + ")");
    }

    @Override
    public void exitViewOnFinish(String msg, int code) {
        status.setText(msg + " (" + code + ")");
        // Only code 0 finishes the activity. MainActivityTest sees code 2 for continue, and the
        // activity stays open.
        if (code == 0) {
            finish();
        }
    }

    @Override
    public void onLoginSuccess(String uid, String userName, JSONObject loginData, String token, String extra) {
        // The uid is stored before the status line reads getUserId. MainActivityTest expects "uid:
        // u1" from this step.
        CommonBackLoginInfo.getInstance().userId = uid;
        status.setText("uid: " + platformApi.getUserId());
    }

    @Override
    public void onLoginFail(int code) {
        status.setText("login failed (" + code + ")");
    }

    @Override
    public void onPayFinish(int code) {
        status.setText("pay (" + code + ")");
    }
}
