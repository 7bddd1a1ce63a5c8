/*
 * Runs when the rocket flight in BoostOptimizeFragment ends. It cancels the fire animation that
 * was started separately on the fire image, hides the rocket and calls BoostActivity.showBoosted;
 * the start and repeat callbacks do nothing.
 */
package com.valnerio.coolermaster.animation;

import android.view.View;
import android.view.animation.Animation;

final class RocketFireEndListener implements Animation.AnimationListener {
    private Animation fireAnimation;
    private BoostOptimizeFragment fragment;

    RocketFireEndListener(BoostOptimizeFragment boostOptimizeFragment, Animation animation) {
        this.fragment = boostOptimizeFragment;
        this.fireAnimation = animation;
    }

    public final void onAnimationEnd(Animation animation) {
        try {
            // The fire animation runs on another view, so ending the rocket animation does not end
            // it; it has to be stopped here explicitly.
            this.fireAnimation.cancel();
            this.fragment.rocketLayout.setVisibility(View.GONE);
            this.fragment.activity.showBoosted();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
