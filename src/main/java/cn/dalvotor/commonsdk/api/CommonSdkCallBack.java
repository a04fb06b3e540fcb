/*
 * Result hooks for init, logout and the exit view, each with a message and a code. MainActivity
 * finishes itself only when the exit code is 0.
 */
package cn.dalvotor.commonsdk.api;

/**
 * The game's answers to init, logout and the exit view: a text and a code.
 */
public interface CommonSdkCallBack {
    void initOnFinish(String msg, int code);

    void logoutOnFinish(String msg, int code);

    void exitViewOnFinish(String msg, int code);
}
