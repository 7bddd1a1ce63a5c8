/*
 * When the light animation ends, hides the light view and, 850 ms later, runs DelayedFinishTask,
 * which triggers cooling on the activity.
 */
package com.valnerio.coolermaster.animation;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

final class LightAnimationListener implements Animation.AnimationListener {
    final OptimizeFragment fragment;

    LightAnimationListener(OptimizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // INVISIBLE keeps the view's layout space, so the surrounding views do not shift.
        fragment.light.setVisibility(View.INVISIBLE);
        new Handler().postDelayed(new DelayedFinishTask(this), 850);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
