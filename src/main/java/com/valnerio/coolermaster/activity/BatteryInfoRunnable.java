/*
 * Collects battery figures and app lists for the battery screen and writes them into
 * BatteryActivity's fields, then marks the result ready. Registering a null receiver for the
 * sticky battery broadcast only returns the last battery intent and keeps no receiver.
 */
package com.valnerio.coolermaster.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.valnerio.coolermaster.SystemInfoHelper;
import com.valnerio.coolermaster.utils.BatteryUtils;

final class BatteryInfoRunnable implements Runnable {
    private BatteryActivity batteryActivity;

    BatteryInfoRunnable(BatteryActivity activity) {
        batteryActivity = activity;
    }

    @Override
    public final void run() {
        Intent batteryStatus = batteryActivity.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int battery = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, 1);
        batteryActivity.remainingHours = BatteryUtils.getInstance(batteryActivity).estimateRemainingHours(battery);
        // The level is turned into a percentage of the scale: with level 45 and scale 50, 45 * 100
        // / 50 gives 90.
        batteryActivity.batteryLevel = battery * 100 / scale;
        int hours = (int) batteryActivity.remainingHours;
        // The fractional part of the hours becomes minutes: 2.75 hours gives 2 and 0.75 * 60 = 45,
        // so detail reads Remaining 2H45Min.
        int minutes = (int) ((batteryActivity.remainingHours - (int) batteryActivity.remainingHours) * 60.0);
        batteryActivity.detail = String.format("Remaining %dH%dMin", hours, minutes);
        batteryActivity.items = SystemInfoHelper.getLaunchableRunningApps(batteryActivity);

        batteryActivity.usageItems = SystemInfoHelper.getBatteryUsageList(batteryActivity);
        // This call comes last, after every field above has been written.
        batteryActivity.setResultReady(true);
    }
}
