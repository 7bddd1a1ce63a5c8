/*
 * One scan poll on the Timer thread: once the clean activity reports done, it stops the timer and
 * starts the clean on the UI thread.
 */
package com.valnerio.coolermaster.animation;

final class CleanScanCheckTask implements Runnable {
    final CleanScanTimerTask timerTask;

    CleanScanCheckTask(CleanScanTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public final void run() {
        try {
            if (this.timerTask.fragment.activity.isDone()) {
                // Cancelled first so later ticks cannot start the clean again.
                this.timerTask.timer.cancel();
                this.timerTask.fragment.getActivity().runOnUiThread(new CleanScanDoneTask(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
