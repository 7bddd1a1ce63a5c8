/*
 * Animation listener for the content slide in BoostOptimizeFragment. When the slide ends, it
 * removes the scroll container from layout with GONE; the start and repeat callbacks do nothing.
 */
package com.valnerio.coolermaster.animation;

import android.view.View;
import android.view.animation.Animation;

final class ContainerHideListener implements Animation.AnimationListener {
    private BoostOptimizeFragment fragment;

    ContainerHideListener(BoostOptimizeFragment boostOptimizeFragment) {
        this.fragment = boostOptimizeFragment;
    }

    public final void onAnimationEnd(Animation animation) {
        try {
            this.fragment.scrollContainer.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
