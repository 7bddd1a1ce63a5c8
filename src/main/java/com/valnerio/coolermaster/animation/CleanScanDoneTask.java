/*
 * Runs on the UI thread once the scan poll sees the activity done, and starts its clean step.
 */
package com.valnerio.coolermaster.animation;

final class CleanScanDoneTask implements Runnable {
    private CleanScanCheckTask task;

    CleanScanDoneTask(CleanScanCheckTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.timerTask.fragment.activity.startClean();
    }
}
