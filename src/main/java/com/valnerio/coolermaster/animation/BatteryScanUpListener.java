/*
 * Listener for the up sweep. At the end of each cycle it hides scanUpView, counts the cycle
 * through BatteryScanFragment.incrementScanCount, and then either calls showBatteryResult or
 * restarts the loop with animateScanDown. Start and repeat events do nothing.
 */
package com.valnerio.coolermaster.animation;

import android.view.View;
import android.view.animation.Animation;

/**
 * Ends each down-up cycle and either loops again or shows the result.
 */
final class BatteryScanUpListener implements Animation.AnimationListener {
    private BatteryScanFragment fragment;

    BatteryScanUpListener(BatteryScanFragment batteryScanFragment) {
        this.fragment = batteryScanFragment;
    }

    public final void onAnimationEnd(Animation animation) {
        try {
            // incrementScanCount runs first in the condition below, so the count rises every cycle
            // even while isDone() is false. Once it reaches 2, the first cycle that ends with
            // isDone() true shows the result.
            this.fragment.scanUpView.setVisibility(View.GONE);
            // Show the result after at least two full sweeps once the activity is ready
            if (BatteryScanFragment.incrementScanCount(this.fragment) >= 2 && this.fragment.activity.isDone()) {
                this.fragment.activity.showBatteryResult();
            } else {
                // Starts the next down sweep, whose end handler leads back here, so the loop runs
                // until the branch above is taken.
                this.fragment.animateScanDown();
            }
        } catch (Exception e) {
            // An exception here ends the loop with no result shown, because neither branch is
            // retried.
            e.printStackTrace();
        }
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
