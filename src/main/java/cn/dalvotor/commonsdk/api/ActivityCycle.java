/*
 * Declares the hooks through which a host activity passes its lifecycle events, new intents,
 * configuration changes and activity results to a channel implementation. Every hook except
 * onConfigurationChanged also receives the activity the event came from.
 */
package cn.dalvotor.commonsdk.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * The game's activity forwards its lifecycle to the channel through these hooks.
 */
public interface ActivityCycle {
    void onRestart(Activity activity);

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void onConfigurationChanged(Configuration newConfig);

    /**
     * requestCode, resultCode and data are the values Android passes to Activity.onActivityResult,
     * so an implementation can match a result to the activity it started.
     */
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
