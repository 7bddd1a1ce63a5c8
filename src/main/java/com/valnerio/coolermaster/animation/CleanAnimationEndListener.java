/*
 * Reacts to the end of the clean fragment's progress animator by completing the spinner and
 * posting CleanFinishTask on the root view for 2 seconds later.
 */
package com.valnerio.coolermaster.animation;

import android.animation.Animator;

final class CleanAnimationEndListener implements Animator.AnimatorListener {
    final CleanFragment fragment;

    CleanAnimationEndListener(CleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Also runs when onDestroy cancels a running animator, because ValueAnimator calls
        // onAnimationEnd after a cancel.
        try {
            this.fragment.spinner.complete();
            this.fragment.root.postDelayed(new CleanFinishTask(this), 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
