/*
 * Starts the boost scan polling: it makes a Timer and a BoostScanTimerTask, stores the task on the
 * fragment and schedules the repeated isDone() check.
 */
package com.valnerio.coolermaster.animation;

import java.util.Timer;

final class BoostScanStartRunnable implements Runnable {
    private BoostScanFragment fragment;

    BoostScanStartRunnable(BoostScanFragment boostScanFragment) {
        this.fragment = boostScanFragment;
    }

    /**
     * First check after 50 ms, then every 20 ms, on the Timer's own thread rather than the UI
     * thread. A fragment that has left its activity by then starts no timer.
     */
    public final void run() {
        try {
            if (!this.fragment.isAdded()) {
                return;
            }
            Timer timer = new Timer();
            // Stored before schedule(), so scanTask is already set when the first check runs 50 ms
            // later.
            this.fragment.scanTask = new BoostScanTimerTask(this.fragment, timer);
            timer.schedule(this.fragment.scanTask, 50, 20);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
