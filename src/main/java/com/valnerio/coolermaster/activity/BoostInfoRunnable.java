package com.valnerio.coolermaster.activity;

import com.valnerio.coolermaster.SystemInfoHelper;

/**
 * Loads the memory usage list, then calls setResultReady(true) on the activity.
 */
final class BoostInfoRunnable implements Runnable {
    private BoostActivity boostActivity;

    BoostInfoRunnable(BoostActivity activity) {
        boostActivity = activity;
    }

    @Override
    public final void run() {
        boostActivity.runningApps = SystemInfoHelper.getMemoryUsageList(boostActivity);
        boostActivity.setResultReady(true);
    }
}
