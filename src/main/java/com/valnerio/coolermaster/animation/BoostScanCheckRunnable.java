/*
 * Per-tick check of the boost scan polling. BoostScanTimerTask runs it on the timer thread; once
 * isDone() holds, it stops the timer and posts BoostScanFinishRunnable, which calls startBoost.
 */
package com.valnerio.coolermaster.animation;

final class BoostScanCheckRunnable implements Runnable {
    final BoostScanTimerTask task;

    BoostScanCheckRunnable(BoostScanTimerTask scanTimerTask) {
        this.task = scanTimerTask;
    }

    public final void run() {
        try {
            if (this.task.fragment.activity.isDone()) {
                // cancel() stops later runs. startBoost() is sent to the UI thread once because
                // this code runs on the timer thread.
                this.task.timer.cancel();
                this.task.fragment.getActivity().runOnUiThread(new BoostScanFinishRunnable(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
