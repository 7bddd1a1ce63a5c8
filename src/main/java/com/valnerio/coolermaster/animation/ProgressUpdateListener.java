/*
 * Copies a ValueAnimator's current value to BatteryFragment's progress bar and percent label on
 * each update.
 */
package com.valnerio.coolermaster.animation;

import android.animation.ValueAnimator;

final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private BatteryFragment fragment;

    ProgressUpdateListener(BatteryFragment batteryFragment) {
        this.fragment = batteryFragment;
    }

    @Override
	public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values or this cast throws; a value of 42 sets the bar
        // to 42 and the text to "42%".
        int animProgress = (Integer) animation.getAnimatedValue();
        fragment.progressBar.setProgress(animProgress);
        fragment.percentText.setText(animProgress + "%");
    }
}
