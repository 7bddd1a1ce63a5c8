/*
 * Opens MainActivity when the splash app-name animation ends. Nothing here finishes
 * SplashActivity, and the start and repeat callbacks do nothing.
 */
package com.valnerio.coolermaster.activity;

import android.content.Intent;
import android.view.animation.Animation;

final class SplashAnimationListener implements Animation.AnimationListener {
    private SplashActivity splashActivity;

    SplashAnimationListener(SplashActivity activity) {
        splashActivity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        Intent intent = new Intent(splashActivity, MainActivity.class);
        splashActivity.startActivity(intent);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
