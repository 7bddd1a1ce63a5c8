/*
 * Periodic task for the scan poll; it holds the fragment and its own Timer so each tick's
 * CleanScanCheckTask can cancel that Timer.
 */
package com.valnerio.coolermaster.animation;

import java.util.Timer;
import java.util.TimerTask;

final class CleanScanTimerTask extends TimerTask {
    final CleanScanFragment fragment;
    final Timer timer;

    CleanScanTimerTask(CleanScanFragment fragment, Timer timer) {
        this.fragment = fragment;
        this.timer = timer;
    }

    @Override
    public final void run() {
        new CleanScanCheckTask(this).run();
    }
}
