/*
 * Second step of the result-screen intro, run when the light sweep finishes: it hides
 * translateLight, rotates rotationLight 45 degrees in 300 ms and fades in the result text at the
 * same time. RotationEndListener continues the chain once the rotation ends.
 */
package com.valnerio.coolermaster.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;

import com.valnerio.coolermaster.R;

final class TranslateEndListener implements Animation.AnimationListener {

    private ResultFragment fragment;

    TranslateEndListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        try {
            fragment.translateLight.setVisibility(View.GONE);
            // Pivots on the view's center.
            RotateAnimation rotation = new RotateAnimation(0, 45,
                    Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            rotation.setDuration(300);
            // fillAfter keeps the light at 45 degrees after the animation instead of letting it
            // snap back.
            rotation.setFillAfter(true);
            rotation.setAnimationListener(new RotationEndListener(fragment));
            fragment.rotationLight.setVisibility(View.VISIBLE);
            fragment.rotationLight.startAnimation(rotation);
            Animation anim = AnimationUtils.loadAnimation(fragment.context, R.anim.fade_in);
            anim.setDuration(500);
            // The fade-in has no listener, so it runs alongside the rotation and has no effect on
            // the chain.
            fragment.resultContainer.setVisibility(View.VISIBLE);
            fragment.resultContainer.startAnimation(anim);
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
