package com.valnerio.coolermaster.animation;

import android.view.View;
import android.view.animation.Animation;

/**
 * Ends an up pass and decides whether to loop again or start cooling.
 */
final class ScanUpListener implements Animation.AnimationListener {

    private ScanFragment cs;

    ScanUpListener(ScanFragment fragment) {
        this.cs = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        try {
            cs.scanUp.setVisibility(View.GONE);
            // after at least two full scan passes, move on once the activity is done
            if(ScanFragment.incrementAnimationCount(cs) >=2 && cs.activity.isDone()){
                cs.activity.startCooling();
            }else {
				cs.animateScanDown();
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
