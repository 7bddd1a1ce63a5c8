package com.valnerio.coolermaster.animation;

import android.view.View;

/**
 * Kills background apps on a new thread while startClean runs on the UI thread. The two are not
 * ordered against each other.
 */
final class StartCleanListener implements View.OnClickListener {

    final BatteryFragment controller;

    StartCleanListener(BatteryFragment batteryFragment) {
        this.controller = batteryFragment;
    }

    @Override
	public final void onClick(View v) {
        Thread thread = new Thread(new ShowScanTask(this));
        thread.start();
        try {
            // Exceptions from startClean are printed and the click ends there.
            controller.activity.showExtendedFragment();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
