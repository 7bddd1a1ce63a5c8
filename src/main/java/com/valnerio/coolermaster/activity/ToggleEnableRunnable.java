/*
 * Posted by NotificationToggleListener with a 500 ms delay, this enables the notification toggle
 * row again after a tap disabled it.
 */
package com.valnerio.coolermaster.activity;

final class ToggleEnableRunnable implements Runnable {
    private NotificationToggleListener toggleListener;

    ToggleEnableRunnable(NotificationToggleListener notificationToggleListener) {
        toggleListener = notificationToggleListener;
    }

    @Override
    public final void run() {
        toggleListener.settingActivity.notificationToggle.setEnabled(true);
    }
}
