package com.valnerio.coolermaster.animation;

final class CleanScanStartTask implements Runnable {
    private CleanScanFragment fragment;

    CleanScanStartTask(CleanScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Posted 2 s after onActivityCreated; a fragment that has left its activity by then starts
        // no timer. Exceptions from starting the timer are printed.
        try {
            if (this.fragment.isAdded()) {
                this.fragment.startScanTimer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
