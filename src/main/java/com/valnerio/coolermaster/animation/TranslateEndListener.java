package com.valnerio.coolermaster.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;

import com.valnerio.coolermaster.R;

/**
 * After the translate pass, starts the rotation and fades in the result text at the same time.
 */
final class TranslateEndListener implements Animation.AnimationListener {

    private ResultFragment cs;

    TranslateEndListener(ResultFragment fragment) {
        this.cs = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        try {
            cs.translateLight.setVisibility(View.GONE);
            // Type 1 is RELATIVE_TO_SELF, so 0.5, 0.5 pivots on the view's center.
            RotateAnimation roa = new RotateAnimation(0, 45, 1, 0.5F, 1, 0.5F);
            roa.setDuration(300);
            // Keeps the view at 45 degrees after the rotation ends.
            roa.setFillAfter(true);
            roa.setAnimationListener(new RotationEndListener(cs));
            cs.rotationLight.setVisibility(View.VISIBLE);
            cs.rotationLight.startAnimation(roa);
            Animation anim = AnimationUtils.loadAnimation(cs.context, R.anim.fade_in);
            // Overrides whatever duration the resource defines.
            anim.setDuration(500);
            cs.resultContainer.setVisibility(View.VISIBLE);
            cs.resultContainer.startAnimation(anim);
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
