/*
 * Animation listener that ignores every callback; ShowListTask sets it on the list slide-in, and
 * the constructor discards the fragment it is given.
 */
package com.valnerio.coolermaster.animation;

import android.view.animation.Animation;

final class NoOpAnimationListener implements Animation.AnimationListener {


    NoOpAnimationListener(ResultFragment fragment) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
