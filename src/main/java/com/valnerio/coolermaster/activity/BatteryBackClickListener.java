/*
 * Click handler for the battery screen that passes a view click to the activity's back handling
 * and prints any exception instead of letting it escape.
 */
package com.valnerio.coolermaster.activity;

import android.view.View;

final class BatteryBackClickListener implements View.OnClickListener {
    private BatteryActivity batteryActivity;

    BatteryBackClickListener(BatteryActivity activity) {
        batteryActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        try {
            batteryActivity.onBackPressed();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }
}
