// Stand-in for the LD SDK, an outside sign-in and billing service that no registry serves.
package com.ld.sdk.account.api;

public interface ExitCallBack {
    void onFinish(int state, String parm);
}
