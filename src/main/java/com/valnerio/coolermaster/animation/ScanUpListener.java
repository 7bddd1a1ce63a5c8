/*
 * Ends each scan pass: it hides scanUp, counts the pass, and then either hands over to the
 * activity's startCooling or starts another downward sweep.
 */
package com.valnerio.coolermaster.animation;

import android.view.View;
import android.view.animation.Animation;

final class ScanUpListener implements Animation.AnimationListener {

    private ScanFragment fragment;

    ScanUpListener(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        try {
            fragment.scanUp.setVisibility(View.GONE);
            // after at least two full scan passes, move on once the activity is done
            if(ScanFragment.incrementAnimationCount(fragment) >=2 && fragment.activity.isDone()){
                fragment.activity.startCooling();
            }else {
				fragment.animateScanDown();
			}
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
