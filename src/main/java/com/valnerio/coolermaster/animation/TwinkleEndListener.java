/*
 * Fourth step of the result-screen intro: when the twinkle animation ends, it fades the twinkle
 * view out over 500 ms and hands off to FadeOutListener, which hides the view and schedules the
 * list page.
 */
package com.valnerio.coolermaster.animation;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.valnerio.coolermaster.R;

final class TwinkleEndListener implements Animation.AnimationListener {

    private ResultFragment fragment;

    TwinkleEndListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        try {
            Animation fadeOut = AnimationUtils.loadAnimation(fragment.context, R.anim.fade_out);
            fadeOut.setDuration(500);
            // fillAfter holds the faded-out state until FadeOutListener sets the view to GONE.
            fadeOut.setFillAfter(true);
            fadeOut.setAnimationListener(new FadeOutListener(fragment));
            fragment.twinkle.startAnimation(fadeOut);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
