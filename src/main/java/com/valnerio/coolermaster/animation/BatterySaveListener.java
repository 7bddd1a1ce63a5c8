/*
 * Click handler for the battery save button; it starts BatterySaveTask on a fresh thread and then
 * shows the extended fragment through the fragment's activity.
 */
package com.valnerio.coolermaster.animation;

import android.view.View;

/**
 * Kills background apps on a new thread while the optimize screen is shown on the UI thread. The
 * two are not ordered against each other.
 */
final class BatterySaveListener implements View.OnClickListener {

    /**
     * BatterySaveTask reads this field on its worker thread to reach the context.
     */
    final BatteryFragment fragment;

    BatterySaveListener(BatteryFragment batteryFragment) {
        this.fragment = batteryFragment;
    }

    @Override
	public final void onClick(View v) {
        new Thread(new BatterySaveTask(this)).start();
        try {
            // Exceptions from showExtendedFragment are printed and the click ends there.
            fragment.activity.showExtendedFragment();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
