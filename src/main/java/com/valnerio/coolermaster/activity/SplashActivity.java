/*
 * Shows the splash screen: a progress wheel set to 100 and an animated app name. When the
 * animation ends, SplashAnimationListener opens MainActivity.
 */
package com.valnerio.coolermaster.activity;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.valnerio.coolermaster.R;
import com.fteambk.progresswheel.ProgressWheel;

public class SplashActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ProgressWheel mProgressFan = (ProgressWheel) findViewById(R.id.pw_fan);

        TextView txtAppName = (TextView) findViewById(R.id.tv_app_name);
        mProgressFan.setProgress(100);
        mProgressFan.setDelayMillis(15);

        Animation animation = AnimationUtils.loadAnimation(
                this, R.anim.app_name);
        txtAppName.startAnimation(animation);
        // startAnimation only schedules the animation, so attaching the listener right after it
        // still catches the end callback.
        animation.setAnimationListener(new SplashAnimationListener(this));
    }

}
