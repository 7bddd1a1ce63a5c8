/*
 * Continues the cooler scan animation: when the downward sweep ends, it hides the scanDown view
 * and starts the upward sweep on ScanFragment, whose ScanUpListener decides whether to loop again.
 */
package com.valnerio.coolermaster.animation;

import android.view.View;
import android.view.animation.Animation;

final class ScanDownListener implements Animation.AnimationListener {

    private ScanFragment fragment;

    ScanDownListener(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // An exception is printed and ends the scan loop.
        try {
            fragment.scanDown.setVisibility(View.GONE);
            fragment.animateScanUp();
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
