/*
 * Checks SplashActivity as the launcher entry. A normal launch is expected to wait at least a
 * second of Robolectric's clock, then start MainActivity with FLAG_ACTIVITY_CLEAR_TOP and finish
 * itself. A launch flagged as brought to front is expected to finish at once without starting
 * anything.
 */
package com.dalvotor.gameclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

    @Test
    public void launchShowsSplashForASecondThenStartsMainActivity() {
        // The manifest must declare SplashActivity as the launcher activity.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        long start = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Robolectric's clock moves on with each animation frame, so this is the splash's time.
        assertTrue(SystemClock.uptimeMillis() - start >= 1000);
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // A bit test, because other flags may be set alongside CLEAR_TOP.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void broughtToFrontLaunchFinishesAtOnce() {
        // Android sets this flag when a launch brings an existing task forward. Here the test adds
        // it by hand.
        launch.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertTrue(splash.isFinishing());
        // Null means no activity was started at all.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
