/*
 * Tests the settings screen opened from home: the temperature unit dialog, the notification
 * toggle, and the rate and back buttons. pickUnit clicks the unit row, takes the dialog
 * Robolectric last recorded and clicks one choice in it. image reports which drawable resource the
 * toggle's image was created from, which tells its on or off state. Saved values are read back
 * through SystemInfoHelper.
 */
package com.valnerio.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.SystemInfoHelper;
import com.valnerio.coolermaster.activity.SettingActivity;
import com.valnerio.coolermaster.service.NotificationService;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SettingsTest extends AppTest {
    private static Dialog pickUnit(SettingActivity settings, int choice) {
        settings.findViewById(R.id.settingTempUnit).performClick();
        // getLatestDialog gives the most recently shown dialog, so the row click must open a fresh
        // one on every call.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(choice).performClick();
        return dialog;
    }

    private static int image(SettingActivity settings) {
        return shadowOf(((ImageView) settings.findViewById(R.id.switchNotificationToggle)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void unitDialogSavesTheUnit() {
        SettingActivity settings = Device.openFromHome(R.id.btnSetting, SettingActivity.class);
        TextView unit = settings.findViewById(R.id.tempType);
        // With no unit saved, the label reads Fahrenheit.
        assertEquals("Fahrenheit (°F)", unit.getText().toString());

        Dialog dialog = pickUnit(settings, R.id.cLayout);
        // Choosing cLayout saves 1, choosing fLayout saves 2, and the label follows the choice.
        assertEquals(1, SystemInfoHelper.getTempType());
        assertEquals("Celsius (°C)", unit.getText().toString());
        assertFalse(dialog.isShowing());

        // Blanking the label and choosing the unit already saved leaves the label untouched, but
        // the dialog still closes.
        unit.setText("");
        dialog = pickUnit(settings, R.id.cLayout);
        assertEquals("", unit.getText().toString());
        assertFalse(dialog.isShowing());

        pickUnit(settings, R.id.fLayout);
        assertEquals(2, SystemInfoHelper.getTempType());
        assertEquals("Fahrenheit (°F)", unit.getText().toString());

        // A unit saved directly must show when the screen is opened again, so the label comes from
        // storage when the screen opens.
        SystemInfoHelper.saveTempType(1);
        SettingActivity reopened = Device.openFromHome(R.id.btnSetting, SettingActivity.class);
        assertEquals("Celsius (°C)", ((TextView) reopened.findViewById(R.id.tempType)).getText().toString());
    }

    @Test
    public void toggleSwitchesNotificationsWithADebounce() {
        SettingActivity settings = Device.openFromHome(R.id.btnSetting, SettingActivity.class);
        assertEquals(R.drawable.setting_off, image(settings));
        // Cleared first, so the next started service can only be the one the toggle click started.
        shadowOf(Device.app()).clearStartedServices();
        settings.findViewById(R.id.settingNotificationToggle).performClick();
        assertTrue(SystemInfoHelper.isNotificationEnabled());
        assertEquals(R.drawable.setting_on, image(settings));
        assertEquals(NotificationService.class.getName(), shadowOf(Device.app()).getNextStartedService().getComponent().getClassName());
        // Right after a click the toggle row is disabled, and it must be enabled again after 500
        // ms of idle time.
        assertFalse(settings.findViewById(R.id.settingNotificationToggle).isEnabled());
        Device.idleFor(500);
        assertTrue(settings.findViewById(R.id.settingNotificationToggle).isEnabled());

        settings.findViewById(R.id.settingNotificationToggle).performClick();
        assertFalse(SystemInfoHelper.isNotificationEnabled());
        assertEquals(R.drawable.setting_off, image(settings));
        // Switching off must stop the same service that switching on started.
        assertEquals(NotificationService.class.getName(), shadowOf(Device.app()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void rateOpensTheStoreAndBackCloses() {
        SettingActivity settings = Device.openFromHome(R.id.btnSetting, SettingActivity.class);
        settings.findViewById(R.id.btnRate).performClick();
        // Read from the activity's own started-intent queue.
        Intent rate = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.valnerio.coolermaster", rate.getDataString());
        settings.findViewById(R.id.btnBack).performClick();
        assertTrue(settings.isFinishing());
    }
}
