/*
 * Click handler for the battery usage entry; it only forwards to showUsageDialog through the
 * fragment's activity field.
 */
package com.valnerio.coolermaster.animation;

import android.view.View;

/**
 * Shows the battery usage dialog when clicked. Exceptions are only printed.
 */
final class BatteryUsageClickListener implements View.OnClickListener {
    private BatteryFragment fragment;

    BatteryUsageClickListener(BatteryFragment batteryFragment) {
        this.fragment = batteryFragment;
    }

    @Override
	public final void onClick(View v) {
        try {
            fragment.activity.showUsageDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
