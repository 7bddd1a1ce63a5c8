/*
 * Flips the notification setting from the settings screen. It reads the stored flag, shows the
 * opposite switch image, saves the new value and starts or stops NotificationService to match. The
 * row stays disabled for half a second after each tap.
 */
package com.valnerio.coolermaster.activity;

import android.view.View;

import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.SystemInfoHelper;
import com.valnerio.coolermaster.service.NotificationService;

final class NotificationToggleListener implements View.OnClickListener {

    /**
     * Kept package-visible so ToggleEnableRunnable can reach the activity's toggle row.
     */
    final SettingActivity settingActivity;

    NotificationToggleListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        // ToggleEnableRunnable enables the row again 500 ms later, so quick repeated taps can't
        // start and stop the service back to back.
        settingActivity.notificationToggle.setEnabled(false);
        boolean needNotification = SystemInfoHelper.isNotificationEnabled();

        if (needNotification) {
            settingActivity.notificationSwitch.setImageResource(R.drawable.setting_off);
            SystemInfoHelper.saveNotificationToggle(false);
            NotificationService.stop(settingActivity);
        } else {
            settingActivity.notificationSwitch.setImageResource(R.drawable.setting_on);
            SystemInfoHelper.saveNotificationToggle(true);
            NotificationService.start(settingActivity);
        }
        settingActivity.notificationToggle.postDelayed(new ToggleEnableRunnable(this), 500); // Delay toggle switch click for a short period of time

    }
}
