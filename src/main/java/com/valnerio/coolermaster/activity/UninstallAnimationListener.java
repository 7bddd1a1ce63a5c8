/*
 * Enables UninstallRemindActivity's clearView once the slide-in animation ends, so its tap only
 * works after the panel has fully appeared. The start and repeat callbacks do nothing.
 */
package com.valnerio.coolermaster.activity;

import android.view.animation.Animation;

final class UninstallAnimationListener implements Animation.AnimationListener {
    private UninstallRemindActivity uninstallActivity;

    UninstallAnimationListener(UninstallRemindActivity activity) {
        uninstallActivity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        try {
            uninstallActivity.clearView.setEnabled(true);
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
