/*
 * Passes each animated value from 0 to 100 to the spinner as a fraction, e.g. 37 becomes 0.37.
 */
package com.valnerio.coolermaster.animation;

import android.animation.ValueAnimator;

final class CleanProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private CleanFragment fragment;

    CleanProgressUpdateListener(CleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The float divisor keeps the fraction; an int divisor would give 0 for every value below
        // 100.
        this.fragment.spinner.setProgress((Integer) valueAnimator.getAnimatedValue() / 100.0f);
    }
}
