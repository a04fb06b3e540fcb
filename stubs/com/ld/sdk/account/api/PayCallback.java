// Stand-in for the LD SDK, an outside sign-in and billing service that no registry serves.
package com.ld.sdk.account.api;

public interface PayCallback {
    void callback(int code, String uid, String billno, String timestamp, String decs);
}
