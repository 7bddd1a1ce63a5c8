package com.valnerio.coolermaster.animation;

final class CleanScanStartTask implements Runnable {
    private CleanScanFragment fragment;

    CleanScanStartTask(CleanScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Posted 2 s after onActivityCreated; exceptions from starting the timer are printed.
        try {
            this.fragment.startScanTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
