/*
 * Tests the two services home starts: NotificationService with its ongoing notification, and
 * LocalPushService with its daily reminder and its reaction to a removed package. Home queues
 * LocalPushService's start first and, when notifications are on, NotificationService's second.
 * pushServiceFromHome takes the first start; the ongoing test skips it to reach the second. Each
 * service runs through create and startCommand on a controller. notifications reads every
 * notification posted to the shadow NotificationManager, and Device.idleFor advances time so
 * delayed work runs.
 */
package com.valnerio.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.valnerio.coolermaster.MyApp;
import com.valnerio.coolermaster.SystemInfoHelper;
import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.activity.MainActivity;
import com.valnerio.coolermaster.activity.UninstallRemindActivity;
import com.valnerio.coolermaster.service.LocalPushService;
import com.valnerio.coolermaster.service.NotificationService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ServicesTest extends AppTest {
    /**
     * In milliseconds, the same unit as System.currentTimeMillis and the stored times compared
     * below.
     */
    private static final long HOUR = 60 * 60 * 1000L;
    private static final long DAY = 24 * HOUR;

    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) Device.app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Home's start of LocalPushService, carried out. */
    private static ServiceController<LocalPushService> pushServiceFromHome() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent start = shadowOf(Device.app()).getNextStartedService();
        return Robolectric.buildService(LocalPushService.class, start).create().startCommand(0, 1);
    }

    @Test
    public void ongoingNotificationWhileTheServiceRuns() {
        // Saved as on before home is built, so home also starts NotificationService, and its start
        // is queued second.
        SystemInfoHelper.saveNotificationToggle(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Device.app()).getNextStartedService();
        Intent start = shadowOf(Device.app()).getNextStartedService();
        ServiceController<NotificationService> service = Robolectric.buildService(NotificationService.class, start).create().startCommand(0, 1);
        Notification ongoing = notifications().get(0);
        assertTrue((ongoing.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals("Phone Cooler", ongoing.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(MainActivity.class.getName(), shadowOf(ongoing.contentIntent).getSavedIntent().getComponent().getClassName());
        // Destroying the service must remove the ongoing notification as well.
        service.destroy();
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void remindsOnceADayAfterADayUnused() {
        ServiceController<LocalPushService> service = pushServiceFromHome();
        // The app was just active, so an hour of idle time must post nothing.
        Device.idleFor(HOUR);
        assertTrue(notifications().isEmpty());

        // Backdating last_active_time by two days makes the app look unused for over a day, so the
        // next hour of idle time must post exactly one reminder and count it.
        MyApp.getPrefs().edit().putLong("last_active_time", System.currentTimeMillis() - 2 * DAY).apply();
        Device.idleFor(HOUR);
        assertEquals(1, notifications().size());
        assertEquals(1, SystemInfoHelper.getNotificationTimes());
        long sent = MyApp.getPrefs().getLong("last_notification_time", 0);
        // The stored send time must be near now; two hours leaves room for the hour just idled.
        assertTrue(Math.abs(System.currentTimeMillis() - sent) < 2 * HOUR);
        assertEquals(MainActivity.class.getName(),
                shadowOf(notifications().get(0).contentIntent).getSavedIntent().getComponent().getClassName());

        // A further hour brings no second reminder, because one was already sent within the day.
        Device.idleFor(HOUR);
        assertEquals(1, SystemInfoHelper.getNotificationTimes());
        service.destroy();
    }

    @Test
    public void removedPackageOpensTheUninstallReminder() {
        pushServiceFromHome();
        // A removal with EXTRA_REPLACING set is part of an update, and must not open the reminder.
        Device.app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game"))
                .putExtra(Intent.EXTRA_REPLACING, true));
        Device.idleFor(10);
        assertNull(shadowOf(Device.app()).getNextStartedActivity());

        Device.app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game")));
        Device.idleFor(10);
        Intent remind = shadowOf(Device.app()).getNextStartedActivity();
        assertEquals(UninstallRemindActivity.class.getName(), remind.getComponent().getClassName());
        // The reminder is started from outside an activity, which Android only allows with
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((remind.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("com.example.game", remind.getBundleExtra("bundle").getString("package"));

        UninstallRemindActivity activity = Robolectric.buildActivity(UninstallRemindActivity.class, remind).setup().get();
        Matcher title = Pattern.compile("(\\d+) MB residual files were left behind")
                .matcher(((TextView) activity.findViewById(R.id.result_text)).getText());
        assertTrue(title.matches());
        int megabytes = Integer.parseInt(title.group(1));
        // Only the message shape and the range 68 to 147 are fixed, so the figure is parsed and
        // range-checked rather than compared.
        assertTrue(megabytes >= 68 && megabytes <= 147);
        // After 600 ms the close view must be enabled; a click on main_layout then opens home.
        Device.idleFor(600);
        assertTrue(activity.findViewById(R.id.clear_view).isEnabled());
        activity.findViewById(R.id.main_layout).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
