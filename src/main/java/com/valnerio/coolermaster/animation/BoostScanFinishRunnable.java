/*
 * Last link of the boost scan polling; BoostScanCheckRunnable creates it, and it reaches the
 * activity through that check's task and fragment.
 */
package com.valnerio.coolermaster.animation;

/**
 * Runs on the UI thread via runOnUiThread and calls startBoost().
 */
final class BoostScanFinishRunnable implements Runnable {
    private BoostScanCheckRunnable checkRunnable;

    BoostScanFinishRunnable(BoostScanCheckRunnable scanCheckRunnable) {
        this.checkRunnable = scanCheckRunnable;
    }

    public final void run() {
        this.checkRunnable.task.fragment.activity.startBoost();
    }
}
