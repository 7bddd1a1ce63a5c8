/*
 * First step of the boost slide, posted by BoostOptimizeFragment. It scrolls the container to its
 * bottom, then posts DelayedSlideRunnable after 100 ms; that runnable reads the fragment and
 * animation fields kept here.
 */
package com.valnerio.coolermaster.animation;

import android.view.View;
import android.view.animation.TranslateAnimation;

final class ScrollToBottomRunnable implements Runnable {
    final TranslateAnimation slideAnimation;
    final BoostOptimizeFragment fragment;

    ScrollToBottomRunnable(BoostOptimizeFragment boostOptimizeFragment, TranslateAnimation slideAnimation) {
        this.fragment = boostOptimizeFragment;
        this.slideAnimation = slideAnimation;
    }

    public final void run() {
        try {
        	this.fragment.scrollContainer.fullScroll(View.FOCUS_DOWN);
        	// The delay is measured from this run, so the slide begins at least 100 ms after the
        	// scroll request.
        	this.fragment.scrollContainer.postDelayed(new DelayedSlideRunnable(this), 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
