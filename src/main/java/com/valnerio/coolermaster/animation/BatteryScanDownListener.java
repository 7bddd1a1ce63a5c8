/*
 * Listener for the down sweep of the battery scan loop. Its end handler hides scanDownView and
 * calls animateScanUp; BatteryScanUpListener later calls animateScanDown to begin the next cycle.
 * Start and repeat events do nothing.
 */
package com.valnerio.coolermaster.animation;

import android.view.View;
import android.view.animation.Animation;

/**
 * Chains the downward sweep into the upward one, hiding the down view first so only one scan bar
 * shows.
 */
final class BatteryScanDownListener implements Animation.AnimationListener {
    private BatteryScanFragment fragment;

    BatteryScanDownListener(BatteryScanFragment batteryScanFragment) {
        this.fragment = batteryScanFragment;
    }

    public final void onAnimationEnd(Animation animation) {
        // Any exception is printed, and the loop then stops.
        try {
            this.fragment.scanDownView.setVisibility(View.GONE);
            this.fragment.animateScanUp();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
