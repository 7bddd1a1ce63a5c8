/*
 * Tests the result page BoostActivity shows after a recent boost, and where each of its buttons
 * leads. resultPage marks the phone booster optimized, opens it from home's booster button and
 * waits until the result list is visible; WebPageTest reuses it. tap clicks a view and returns the
 * next activity the app started. That lets each shortcut, the rate button and each recommendation
 * card be checked for its target and extras. The last two tests cover the notification card: it
 * turns notifications on and hides, and is missing when they are already on.
 */
package com.valnerio.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.SystemInfoHelper;
import com.valnerio.coolermaster.activity.BatteryActivity;
import com.valnerio.coolermaster.activity.BoostActivity;
import com.valnerio.coolermaster.activity.CleanActivity;
import com.valnerio.coolermaster.activity.CoolerActivity;
import com.valnerio.coolermaster.activity.WebViewActivity;
import com.valnerio.coolermaster.service.NotificationService;

import org.junit.Test;

public class ResultTest extends AppTest {
    /** The result page of a boost done a minute ago, once its animations have led to the list. */
    static BoostActivity resultPage() throws InterruptedException {
        // Marked before opening, so the screen opens on a boost already done.
        SystemInfoHelper.markOptimized("phone_booster");
        BoostActivity boost = Device.openFromHome(R.id.btnBooster, BoostActivity.class);
        Device.runUntil(() -> {
            View list = boost.findViewById(R.id.resultListPage);
            // The null check covers frames in which no view with that id is in the layout yet.
            return list != null && list.getVisibility() == View.VISIBLE;
        });
        return boost;
    }

    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Each call takes one intent off the queue, so the returned intent is the one the click
        // started, provided nothing else started in between.
        return shadowOf(Device.app()).getNextStartedActivity();
    }

    @Test
    public void resultPageLeadsOn() throws Exception {
        BoostActivity page = resultPage();
        assertEquals(View.GONE, page.findViewById(R.id.resultAnimationPage).getVisibility());
        Device.assertResult(page, "RAM", "Freed");
        assertEquals("RAM", Device.text(page, R.id.txtTitle2));
        assertEquals("Freed", Device.text(page, R.id.txtDesc2));
        assertEquals(View.VISIBLE, page.findViewById(R.id.topBar).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.btnBooster).getVisibility());

        int[] shortcuts = {R.id.btnClean, R.id.btnCooler, R.id.btnBattery};
        Class<?>[] screens = {CleanActivity.class, CoolerActivity.class, BatteryActivity.class};
        // Each shortcut starts its screen with the entrance value entrance_result inside a nested
        // bundle; screens[i] must stay in the same order as shortcuts[i].
        for (int i = 0; i < shortcuts.length; i++) {
            Intent started = tap(page, shortcuts[i]);
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals("entrance_result", started.getBundleExtra("optimize_bunlde_key").getString("optimize_bunlde_field_entrance"));
        }

        // The like button opens this package's store page through a market: URI.
        Intent like = tap(page, R.id.btnLikeLayout);
        assertEquals(Intent.ACTION_VIEW, like.getAction());
        assertEquals("market://details?id=com.valnerio.coolermaster", like.getDataString());

        int[] cards = {R.id.recAppLockLayout, R.id.recBatteryLayout, R.id.recSpeedTestLayout};
        String[] titles = {"App Lock", "Battery Saver", "Speed Test"};
        for (int i = 0; i < cards.length; i++) {
            Intent web = tap(page, cards[i]);
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(titles[i], web.getStringExtra("webTittleString"));
            assertTrue(web.getStringExtra("webUriString").startsWith("https://"));
        }
    }

    @Test
    public void notificationCardTurnsNotificationsOn() throws Exception {
        BoostActivity page = resultPage();
        View card = page.findViewById(R.id.recOpenNotification);
        assertEquals(View.VISIBLE, card.getVisibility());
        // Cleared first, so the next started service can only be one the click started.
        shadowOf(Device.app()).clearStartedServices();
        card.performClick();
        assertTrue(SystemInfoHelper.isNotificationEnabled());
        assertEquals(NotificationService.class.getName(), shadowOf(Device.app()).getNextStartedService().getComponent().getClassName());
        // The looper is advanced 1100 ms before the hide is checked, so a hide delayed by up to
        // that span still passes.
        Device.idleFor(1100);
        assertEquals(View.GONE, card.getVisibility());
    }

    @Test
    public void notificationCardIsAbsentWhenNotificationsAreOn() throws Exception {
        // With the toggle saved as on before the page opens, the card must be GONE.
        SystemInfoHelper.saveNotificationToggle(true);
        assertEquals(View.GONE, resultPage().findViewById(R.id.recOpenNotification).getVisibility());
    }
}
