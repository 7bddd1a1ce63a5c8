package com.valnerio.coolermaster.animation;

import android.animation.ValueAnimator;

/**
 * Mirrors an animated integer onto the progress bar and percent label.
 */
final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private BatteryFragment controller;

    ProgressUpdateListener(BatteryFragment batteryFragment) {
        this.controller = batteryFragment;
    }

    @Override
	public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, or this cast throws. 42 shows as "42%".
        int animProgress = (Integer) animation.getAnimatedValue();
        controller.progressBar.setProgress(animProgress);
        controller.percentText.setText(animProgress + "%");
    }
}
