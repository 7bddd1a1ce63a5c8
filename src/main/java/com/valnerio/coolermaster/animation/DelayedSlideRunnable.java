/*
 * Second step of the boost slide, posted by ScrollToBottomRunnable 100 ms after scrolling. It
 * makes both content blocks visible and starts the shared slide animation on each.
 */
package com.valnerio.coolermaster.animation;

import android.view.View;

final class DelayedSlideRunnable implements Runnable {
    private ScrollToBottomRunnable parentRunnable;

    DelayedSlideRunnable(ScrollToBottomRunnable scrollToBottomRunnable) {
        this.parentRunnable = scrollToBottomRunnable;
    }

    public final void run() {
        try {
        	this.parentRunnable.fragment.downOneLayout.setVisibility(View.VISIBLE);
        	this.parentRunnable.fragment.downTwoLayout.setVisibility(View.VISIBLE);
        	// Both blocks get the same animation object, started back to back, so they share
        	// timing and distance.
        	this.parentRunnable.fragment.downOneLayout.startAnimation(this.parentRunnable.slideAnimation);
        	this.parentRunnable.fragment.downTwoLayout.startAnimation(this.parentRunnable.slideAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
