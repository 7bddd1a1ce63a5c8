package com.valnerio.coolermaster.animation;

import android.view.View;

/**
 * Resumes the activity's scan when clicked. Exceptions are only printed.
 */
final class ScanResumeClickListener implements View.OnClickListener {
    private BatteryFragment controller;

    ScanResumeClickListener(BatteryFragment batteryFragment) {
        this.controller = batteryFragment;
    }

    @Override
	public final void onClick(View v) {
        try {
            controller.activity.showSelectionDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
