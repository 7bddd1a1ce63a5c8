/*
 * Checks the home screen. The RAM and storage gauges count up to the used share set through the
 * activity-manager and StatFs shadows, a new resume restarts the RAM count, and a finished junk
 * clean lowers the storage reading. Each button opens its screen with the entrance extra, and
 * pressing back twice exits. The one-tap shortcut is asked for only once, and the services start
 * as their settings say.
 */
package com.valnerio.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.valnerio.coolermaster.MyApp;
import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.SystemInfoHelper;
import com.valnerio.coolermaster.activity.BatteryActivity;
import com.valnerio.coolermaster.activity.BoostActivity;
import com.valnerio.coolermaster.activity.CleanActivity;
import com.valnerio.coolermaster.activity.CoolerActivity;
import com.valnerio.coolermaster.activity.MainActivity;
import com.valnerio.coolermaster.activity.OneTapBoostActivity;
import com.valnerio.coolermaster.activity.SettingActivity;
import com.valnerio.coolermaster.service.LocalPushService;
import com.valnerio.coolermaster.service.NotificationService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeTest extends AppTest {
    private static MainActivity home() {
        // setup runs create, start and resume, which starts the gauges counting.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts home with 3/4 of RAM and 3/4 of the data partition in use; returns its storage gauge. */
    private static MainActivity homeWithThreeQuartersUsed() throws InterruptedException {
        // A quarter of memory free means 75% in use.
        Device.freeMemory(SystemInfoHelper.getTotalMemory() / 4);
        Device.dataPartition(1_000_000, 250_000);
        MainActivity home = home();
        ArcProgress ram = home.findViewById(R.id.ramArcProgress);
        // Waits only for the RAM gauge; the callers check the storage gauge themselves.
        Device.runUntil(() -> ram.getProgress() == 75);
        return home;
    }

    @Test
    public void gaugesCountUpToTheUsedShare() throws Exception {
        MainActivity home = homeWithThreeQuartersUsed();
        ArcProgress storage = home.findViewById(R.id.storageArcProgress);
        Device.runUntil(() -> storage.getProgress() == 75);
        // The extra real and looper time shows that the gauges stop at 75 and do not go past it.
        Thread.sleep(200);
        Device.idleFor(200);
        assertEquals(75, ((ArcProgress) home.findViewById(R.id.ramArcProgress)).getProgress());
        assertEquals(75, storage.getProgress());
        // 750,000 used blocks of 4096 bytes is 3,072,000,000 bytes, about 2.86 GiB; the whole
        // 4,096,000,000 bytes is about 3.81 GiB.
        assertEquals("2.9 GB/3.8 GB", ((TextView) home.findViewById(R.id.txtStorageCapacity)).getText().toString());
    }

    @Test
    public void aNewResumeStopsTheEarlierCount() throws Exception {
        Device.freeMemory(SystemInfoHelper.getTotalMemory() / 4);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Reads the private Timer that drives the RAM count.
        Field ramTimer = MainActivity.class.getDeclaredField("ramTimer");
        ramTimer.setAccessible(true);
        Timer earlier = (Timer) ramTimer.get(controller.get());
        // Pausing and resuming must cancel the earlier Timer; java.util.Timer.schedule on a
        // cancelled timer throws IllegalStateException.
        controller.pause().resume();
        try {
            earlier.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 0);
            throw new AssertionError("the earlier count goes on");
        } catch (IllegalStateException cancelled) {
            // A cancelled Timer takes no more tasks.
        }
        ArcProgress ram = controller.get().findViewById(R.id.ramArcProgress);
        Device.runUntil(() -> ram.getProgress() == 75);
    }

    @Test
    public void storageShowsLessUsedAfterAJunkClean() throws Exception {
        // Records a finished junk clean before home starts.
        SystemInfoHelper.markOptimized("junk_files");
        MainActivity home = homeWithThreeQuartersUsed();
        ArcProgress storage = home.findViewById(R.id.storageArcProgress);
        // The used bytes drop by 10%, from 3,072,000,000 to 2,764,800,000. That is 67.5% of the
        // partition, which the gauge shows as 67, and about 2.57 GiB, shown as 2.6 GB.
        Device.runUntil(() -> storage.getProgress() == 67);
        assertEquals("2.6 GB/3.8 GB", ((TextView) home.findViewById(R.id.txtStorageCapacity)).getText().toString());
    }

    @Test
    public void buttonsOpenTheirScreens() {
        MainActivity home = home();
        int[] buttons = {R.id.btnBooster, R.id.btnBattery, R.id.btnClean, R.id.btnCooler};
        Class<?>[] screens = {BoostActivity.class, BatteryActivity.class, CleanActivity.class, CoolerActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals("entrance_main", started.getBundleExtra("optimize_bunlde_key").getString("optimize_bunlde_field_entrance"));
            // Each button stays disabled after its tap, yet the next button still opens its own
            // screen.
            assertFalse(home.findViewById(buttons[i]).isEnabled());
        }
        home.findViewById(R.id.btnSetting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        MainActivity home = home();
        home.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        // System.exit would end the test JVM, so a SecurityManager turns it into a
        // SecurityException. Its checkPermission is left empty, so the earlier manager can be put
        // back in the finally block.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            home.onBackPressed();
            throw new AssertionError("the second back did not exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(home.isFinishing());
        // The window closes 2 s after the first press.
        Thread.sleep(2300);
        // A fresh home after the window has closed: a single press only shows the toast and does
        // not finish.
        MainActivity again = home();
        again.onBackPressed();
        assertFalse(again.isFinishing());
    }

    @Test
    public void firstStartAsksForTheShortcutOnce() {
        // The first start broadcasts an install-shortcut request for One Tap Boost, and a second
        // start must not send another.
        home();
        List<Intent> shortcuts = Device.shortcutRequests();
        assertEquals(1, shortcuts.size());
        assertEquals("One Tap Boost", shortcuts.get(0).getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent launch = shortcuts.get(0).getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(Intent.ACTION_MAIN, launch.getAction());
        assertEquals(OneTapBoostActivity.class.getName(), launch.getComponent().getClassName());
        home();
        assertEquals(1, Device.shortcutRequests().size());
    }

    @Test
    public void startsTheServicesThatAreOn() {
        home();
        // LocalPushService starts with the setting left as it is, and no other service starts;
        // getNextStartedService returns null once the started services are used up.
        assertEquals(LocalPushService.class.getName(), shadowOf(Device.app()).getNextStartedService().getComponent().getClassName());
        assertNull(shadowOf(Device.app()).getNextStartedService());
        // With the notification toggle on, NotificationService also starts, after
        // LocalPushService.
        MyApp.getPrefs().edit().putBoolean("setting_notification_toggle", true).apply();
        home();
        assertEquals(LocalPushService.class.getName(), shadowOf(Device.app()).getNextStartedService().getComponent().getClassName());
        assertEquals(NotificationService.class.getName(), shadowOf(Device.app()).getNextStartedService().getComponent().getClassName());
    }
}
