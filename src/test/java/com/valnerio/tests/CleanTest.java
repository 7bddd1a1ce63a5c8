/*
 * Checks the junk cleaner. Installed apps with set cache sizes make up the cache list. The totals
 * add a residual amount that the test only range-checks and 1 to 5 MB of junk per app. Cleaning
 * asks the package-manager shadow to free storage, and home then shows less storage in use.
 * Further tests check that leaving early starts no polling and that a device with no cached junk
 * goes straight to the result page.
 */
package com.valnerio.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.activity.CleanActivity;
import com.valnerio.coolermaster.activity.MainActivity;
import com.valnerio.coolermaster.animation.CleanMainFragment;
import com.valnerio.coolermaster.animation.CleanScanFragment;
import com.valnerio.coolermaster.animation.ResultFragment;
import com.valnerio.coolermaster.model.AppItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

public class CleanTest extends AppTest {
    private static final long MB = 1 << 20;

    private static int number(Activity activity, int id) {
        // Keeps only the digits of a view's text, so "CLEAN 120 MB" gives 120.
        return Integer.parseInt(Device.text(activity, id).replaceAll("\\D", ""));
    }

    /** The junk on top of the cache that the system reports is 1 to 5 whole MB. */
    private static long addedJunk(AppItem item, long cache) {
        long added = item.getSize() - cache;
        assertEquals(0, added % MB);
        assertTrue(added >= MB && added <= 5 * MB);
        return added;
    }

    @Test
    public void cleansTheSelectedCaches() throws Exception {
        // 1,000,000 blocks of 4096 bytes, of which 250,000 are free.
        Device.dataPartition(1_000_000, 250_000);
        Device.installApp("com.example.game", "Game", 30 * MB);
        Device.installApp("com.example.chat", "Chat", 10 * MB);
        Device.installApp("com.ndtools.helper", "Helper", 50 * MB);
        Device.installApp("com.example.empty", "Empty", 0);
        CleanActivity clean = Device.openFromHome(R.id.btnClean, CleanActivity.class);
        Device.runUntil(() -> Device.shownFragment(clean) instanceof CleanMainFragment);

        ListAdapter list = ((ListView) clean.findViewById(R.id.runningAppsList)).getAdapter();
        // Only Game and Chat are listed: Helper and the zero-cache Empty are left out.
        assertEquals(2, list.getCount());
        AppItem game = (AppItem) list.getItem(0);
        AppItem chat = (AppItem) list.getItem(1);
        assertEquals("Game", game.getName());
        assertEquals("Chat", chat.getName());
        // Whole MB per app: the installed cache plus the added junk, which addedJunk has checked
        // is a whole number of MB.
        int gameMb = (int) ((30 * MB + addedJunk(game, 30 * MB)) / MB);
        int chatMb = (int) ((10 * MB + addedJunk(chat, 10 * MB)) / MB);
        int residual = number(clean, R.id.txtResidualFilesSize);
        assertTrue(residual >= 68 && residual <= 147);
        assertEquals(gameMb + chatMb, number(clean, R.id.txtCacheJunkSize));
        // The header total is the residual files plus the cache of both apps.
        assertEquals(residual + gameMb + chatMb, number(clean, R.id.sumMemNum));
        assertEquals("CLEAN " + (residual + gameMb + chatMb) + " MB", Device.text(clean, R.id.btnCleanTxt));

        ListView listView = clean.findViewById(R.id.runningAppsList);
        // Clicking row 1 deselects Chat, so only Game's junk stays in the cache figure and on the
        // button.
        listView.performItemClick(list.getView(1, null, listView), 1, 1);
        assertEquals(gameMb + " MB", Device.text(clean, R.id.txtCacheJunkSize));
        assertEquals("CLEAN " + (residual + gameMb) + " MB", Device.text(clean, R.id.btnCleanTxt));

        clean.findViewById(R.id.btnClean).performClick();
        Device.runUntil(() -> Device.shownFragment(clean) instanceof ResultFragment);
        // The free-storage request asks for the whole partition, 1,000,000 × 4096 bytes.
        assertEquals(4_096_000_000L, ShadowDevicePackageManager.freedStorageRequest);
        Device.assertResult(clean, "Cleaned", (residual + gameMb) + "MB");
        assertEquals(View.GONE, clean.findViewById(R.id.btnClean).getVisibility());

        CleanActivity again = Device.openToResult(R.id.btnClean, CleanActivity.class);
        Device.assertResult(again, "Junk", "Cleaned");

        // Home shows 10% less of the data partition in use: 3,072,000,000 of 4,096,000,000 bytes less 10%.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("2.6 GB/3.8 GB", Device.text(home, R.id.txtStorageCapacity));
    }

    @Test
    public void leavingWithinTheFirstTwoSecondsStartsNoPolling() throws Exception {
        ActivityController<CleanActivity> controller = Robolectric.buildActivity(CleanActivity.class).setup();
        // Taken while the scan page is shown, because its private field is read after the screen
        // is gone.
        Fragment scan = Device.shownFragment(controller.get());
        controller.pause().stop().destroy();
        // 2.1 s of looper time pass after the screen is destroyed, yet the scan fragment's
        // timerTask field must still be null.
        Device.idleFor(2100);
        Field timerTask = CleanScanFragment.class.getDeclaredField("timerTask");
        timerTask.setAccessible(true);
        assertNull(timerTask.get(scan));
    }

    @Test
    public void withoutCachedJunkNothingIsToClean() throws Exception {
        // Empty has zero cache, so no app adds junk and the screen goes straight to its result
        // page.
        Device.installApp("com.example.empty", "Empty", 0);
        CleanActivity clean = Device.openToResult(R.id.btnClean, CleanActivity.class);
        Device.assertResult(clean, "Junk", "Cleaned");
    }
}
