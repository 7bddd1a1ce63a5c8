/*
 * Builds the settings screen. It shows the current temperature unit and notification switch from
 * SystemInfoHelper, then attaches listeners for back, rate, the notification toggle and the unit
 * picker. The unit picker opens a TempUnitDialog whose Celsius and Fahrenheit buttons rewrite
 * tempTypeText.
 */
package com.valnerio.coolermaster.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.SystemInfoHelper;
import com.valnerio.coolermaster.dialog.TempUnitDialog;
import com.valnerio.coolermaster.dialog.TempUnitDialogBuilder;
import com.valnerio.coolermaster.utils.Analytics;

public class SettingActivity extends BaseActivity {

    private ImageView backButton;
    private TextView rateButton;
    private LinearLayout tempUnitItem;

    /**
     * These three views are package-visible so the listener classes can update them.
     */
    TextView tempTypeText;
    LinearLayout notificationToggle;
    ImageView notificationSwitch;

    /**
     * Always returns true. Any failure while building or showing the dialog is printed and not
     * passed on.
     */
    final Boolean showTempUnitDialog() {
        try {
            TempUnitDialogBuilder tempUnitDialogBuilder = new TempUnitDialogBuilder(this);

            TempUnitDialog tempUnitDialog = tempUnitDialogBuilder.create();

            // The dialog closes on back or on a touch outside it.
            tempUnitDialog.setCanceledOnTouchOutside(true);

            tempUnitDialog.setCancelable(true);

            tempUnitDialogBuilder.setCelsiusListener(new CelsiusDialogListener(this));

            tempUnitDialogBuilder.setFahrenheitListener(new FahrenheitDialogListener(this));

            tempUnitDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);

        backButton = (ImageView) findViewById(R.id.btnBack);

        tempUnitItem = (LinearLayout) findViewById(R.id.settingTempUnit);

        tempTypeText = (TextView) findViewById(R.id.tempType);

        int tempType = SystemInfoHelper.getTempType();

        // Type 1 shows Celsius; every other value, including unknown ones, shows Fahrenheit.
        if (tempType == 1) {
            tempTypeText.setText(getResources().getString(R.string.temp_type_celsius));
        } else {
            tempTypeText.setText(getResources().getString(R.string.temp_type_fahrenheit));
        }

        notificationToggle = (LinearLayout) findViewById(R.id.settingNotificationToggle);

        notificationSwitch = (ImageView) findViewById(R.id.switchNotificationToggle);

        // The switch image mirrors the stored flag that NotificationToggleListener flips.
        boolean needNotification = SystemInfoHelper.isNotificationEnabled();

        if (needNotification) {
            notificationSwitch.setImageResource(R.drawable.setting_on);
        } else {
            notificationSwitch.setImageResource(R.drawable.setting_off);
        }

        rateButton = (TextView) findViewById(R.id.btnRate);

        backButton.setOnClickListener(new SettingBackClickListener(this));

        rateButton.setOnClickListener(new RateClickListener(this));

        notificationToggle.setOnClickListener(new NotificationToggleListener(this));

        tempUnitItem.setOnClickListener(new TempUnitClickListener(this));

        Analytics.track(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
