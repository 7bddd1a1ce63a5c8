package com.valnerio.coolermaster.animation;

/**
 * Runs on the UI thread via runOnUiThread and calls startBoost().
 */
final class ScanFinishRunnable implements Runnable {
    private ScanCheckRunnable checkRunnable;

    ScanFinishRunnable(ScanCheckRunnable scanCheckRunnable) {
        this.checkRunnable = scanCheckRunnable;
    }

    public final void run() {
        this.checkRunnable.task.fragment.activity.startBoost();
    }
}
