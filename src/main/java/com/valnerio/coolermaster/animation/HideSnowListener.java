/*
 * Hides both snow images once the snow animation ends; OptimizeFragment attaches this listener to
 * the single Animation it starts on both views.
 */
package com.valnerio.coolermaster.animation;

import android.view.View;
import android.view.animation.Animation;

final class HideSnowListener implements Animation.AnimationListener {
    private OptimizeFragment fragment;

    HideSnowListener(OptimizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE also frees the space these views take in the layout.
        fragment.snowImage1.setVisibility(View.GONE);
        fragment.snowImage2.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
