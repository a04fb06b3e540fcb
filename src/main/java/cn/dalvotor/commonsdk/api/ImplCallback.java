/*
 * Result hooks for login and payment. A login success carries the uid, the user name, a
 * verification JSON object, a token and an extra text.
 */
package cn.dalvotor.commonsdk.api;

import org.json.JSONObject;

/**
 * The game's answers to login and pay.
 */
public interface ImplCallback {
    void onLoginSuccess(String uid, String userName, JSONObject loginData, String token, String extra);

    void onLoginFail(int code);

    void onPayFinish(int code);
}
