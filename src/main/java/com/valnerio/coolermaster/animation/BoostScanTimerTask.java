/*
 * Each tick of the boost scan timer makes a BoostScanCheckRunnable and runs it in place; that
 * check and BoostScanFinishRunnable reach everything through the fragment and timer fields here.
 */
package com.valnerio.coolermaster.animation;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds its Timer so the check can cancel it. The check runs directly on the timer thread.
 */
final class BoostScanTimerTask extends TimerTask {
    final BoostScanFragment fragment;
    final Timer timer;

    BoostScanTimerTask(BoostScanFragment boostScanFragment, Timer timer) {
        this.fragment = boostScanFragment;
        this.timer = timer;
    }

    public final void run() {
        new BoostScanCheckRunnable(this).run();
    }
}
