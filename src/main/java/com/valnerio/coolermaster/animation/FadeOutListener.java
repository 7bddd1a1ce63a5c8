/*
 * Handles the end of the twinkle fade-out on the result screen: it hides the twinkle view, then
 * 500 ms later ShowListTask swaps in the result list.
 */
package com.valnerio.coolermaster.animation;

import android.view.View;
import android.view.animation.Animation;

final class FadeOutListener implements Animation.AnimationListener {
    final ResultFragment fragment;

    FadeOutListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        try {
            fragment.twinkle.setVisibility(View.GONE);
            // Posting on rootView runs the task on the UI thread, and the task reaches the
            // fragment through this listener's fragment field.
            fragment.rootView.postDelayed(new ShowListTask(this), 500);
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
