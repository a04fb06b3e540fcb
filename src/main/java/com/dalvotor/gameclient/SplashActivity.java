/*
 * Shows a one-second splash screen and then opens MainActivity. onCreate finishes at once when the
 * launch intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT; otherwise it goes fullscreen and calls
 * initView. Because splash_url is always empty, initView sets the drawable dalvotor_splash_leidian
 * as a layout background and lets a one-second animation call goGameActivity when it ends, or goes
 * straight on when no such drawable exists.
 */
package com.dalvotor.gameclient;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brilalix.dalvotor.R;

public class SplashActivity extends Activity {
    private static View splashview;
    /**
     * Handles message 1000, which initView's image-view branch posts after one second.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1000) {
                goGameActivity();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A relaunch that brings an existing task forward finishes this activity, so the splash is
        // not shown again.
        if ((this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) > 0) {
            finish();
            return;
        }
        // requestWindowFeature must come before setContentView, which initView calls.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initView();
    }

    public void goGameActivity() {
        try {
            // Class.forName only checks that the class named in meta-data exists; the intent
            // always targets MainActivity. If the lookup throws, the splash stays open.
            Class.forName(getMainActivityName(SplashActivity.this));
            Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mainIntent.addCategory(Intent.CATEGORY_HOME);
            startActivity(mainIntent);
            // Finishing removes the splash from the back stack, so Back does not return to it.
            finish();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public String getMainActivityName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Reads the key "dalvotor_MainActivity". Returns "" when the package lookup fails.
            return applicationInfo.metaData.getString("dalvotor_MainActivity");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {

        String splash_url = "";

        if (TextUtils.isEmpty(splash_url)) {
            int splashIdRes = 0;
            Configuration cf = this.getResources().getConfiguration();
            int ori = cf.orientation;
            // Both orientations use the same drawable name; any other orientation value leaves the
            // id at 0.
            if (ori == Configuration.ORIENTATION_LANDSCAPE) {
                splashIdRes = getResources().getIdentifier("dalvotor_splash_leidian","drawable",getPackageName());
            }else if (ori == Configuration.ORIENTATION_PORTRAIT) {
                splashIdRes = getResources().getIdentifier("dalvotor_splash_leidian","drawable",getPackageName());
            }
            if (splashIdRes == 0){
                goGameActivity();
                return;
            }
            // Alpha from 1.0 to 1.0 leaves the image unchanged, so the animation only acts as a
            // one-second timer whose end calls goGameActivity.
            Animation animation = new AlphaAnimation(1.0f, 1.0f);
            animation.setDuration(1000);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    goGameActivity();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            LinearLayout layout = new LinearLayout(this);
            layout.setBackgroundResource(splashIdRes);
            layout.setAnimation(animation);
            setContentView(layout);
        } else {
            setContentView(R.layout.splash_layout);
            ImageView splashiv = findViewById(R.id.splash_img);
            int splashIdRes = getResources().getIdentifier(splash_url,"drawable",getPackageName());
            splashiv.setImageResource(splashIdRes);
            Message msg = new Message();
            msg.what = 1000;
            handler.sendMessageDelayed(msg, 1000);
        }
    }

}
