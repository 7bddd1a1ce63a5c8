/*
 * Click handler for the temperature unit row that opens the unit dialog. It prints any exception
 * instead of letting it escape.
 */
package com.valnerio.coolermaster.activity;

import android.view.View;

final class TempUnitClickListener implements View.OnClickListener {
    private SettingActivity settingActivity;

    TempUnitClickListener(SettingActivity activity) {
        settingActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        try {
            settingActivity.showTempUnitDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
