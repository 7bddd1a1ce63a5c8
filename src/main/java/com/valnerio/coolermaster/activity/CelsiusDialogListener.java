/*
 * Dialog button handler that sets the settings screen's temperature label to the Celsius string.
 * It only changes the shown text and writes no setting here.
 */
package com.valnerio.coolermaster.activity;

import android.content.DialogInterface;

import com.valnerio.coolermaster.R;

final class CelsiusDialogListener implements DialogInterface.OnClickListener {
    private SettingActivity settingActivity;

    CelsiusDialogListener(SettingActivity activity) {
        settingActivity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        settingActivity.tempTypeText.setText(settingActivity.getResources().getString(R.string.temp_type_celsius));
    }
}
