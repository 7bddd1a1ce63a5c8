/*
 * Runnable that BoostButtonListener uses to call SystemInfoHelper.killBackgroundApps off the UI
 * thread, with the fragment's context reached through the listener.
 */
package com.valnerio.coolermaster.animation;

import com.valnerio.coolermaster.SystemInfoHelper;

final class BoostClickRunnable implements Runnable {
    private BoostButtonListener buttonListener;

    BoostClickRunnable(BoostButtonListener boostButtonListener) {
        this.buttonListener = boostButtonListener;
    }

    public final void run() {
        SystemInfoHelper.killBackgroundApps(this.buttonListener.boostFragment.context);
    }
}
