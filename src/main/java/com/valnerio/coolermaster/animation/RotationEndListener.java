/*
 * Third step of the result-screen intro: after the light's 45-degree rotation ends, it loads the
 * twinkle animation, shows the twinkle view and plays it, with TwinkleEndListener handling what
 * follows.
 */
package com.valnerio.coolermaster.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.valnerio.coolermaster.R;

final class RotationEndListener implements Animation.AnimationListener {

    private ResultFragment fragment;

    RotationEndListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        try {
            // Any failure is printed and swallowed, which stops the chain at this step, so the
            // list page is then never shown.
            Animation twinkle = AnimationUtils.loadAnimation(fragment.context, R.anim.twinkle);
            twinkle.setAnimationListener(new TwinkleEndListener(fragment));
            fragment.twinkle.setVisibility(View.VISIBLE);
            fragment.twinkle.startAnimation(twinkle);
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
