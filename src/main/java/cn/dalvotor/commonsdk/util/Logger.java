/*
 * Writes debug logs under the fixed tag commonsdk, and MainActivityTest filters the captured logs
 * by that tag.
 */
package cn.dalvotor.commonsdk.util;

import android.util.Log;

public class Logger {
    public static final String TAG = "commonsdk";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
