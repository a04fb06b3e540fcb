// Stand-in for the LD SDK, an outside sign-in and billing service that no registry serves.
package com.ld.sdk.account.api;

public interface LoginCallBack {
    void callback(int code, String uid, String timestamp, String sign, String decs);
}
