/*
 * Runs 2 seconds after the progress animator ends and tells the clean activity to show its cleaned
 * state, printing any exception.
 */
package com.valnerio.coolermaster.animation;

final class CleanFinishTask implements Runnable {
    private CleanAnimationEndListener listener;

    CleanFinishTask(CleanAnimationEndListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            this.listener.fragment.activity.showCleaned();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
