/*
 * Checks the memory booster. Launchable apps with set amounts of private memory are started, the
 * list is sorted largest first, and deselecting an app lowers the boost total. Boosting records
 * the kills in the activity-manager shadow. Totals that are small enough skip straight to the
 * result page.
 */
package com.valnerio.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.activity.BoostActivity;
import com.valnerio.coolermaster.animation.BoostMainFragment;
import com.valnerio.coolermaster.animation.ResultFragment;
import com.valnerio.coolermaster.model.AppItem;

import org.junit.Test;

import java.util.Arrays;

public class BoostTest extends AppTest {
    @Test
    public void boostsSelectedAppsAndShowsFreedMemory() throws Exception {
        Device.runApp("com.example.chat", "Chat", 20 * 1024);
        Device.runApp("com.example.game", "Game", 40 * 1024);
        BoostActivity boost = Device.openFromHome(R.id.btnBooster, BoostActivity.class);
        Device.runUntil(() -> Device.shownFragment(boost) instanceof BoostMainFragment);

        ListView list = boost.findViewById(R.id.runningAppsList);
        assertEquals("Game", ((AppItem) list.getAdapter().getItem(0)).getName());
        // Private memory is given in KB, so 40 × 1024 KB is 40 MB, or 40 << 20 bytes.
        assertEquals(40L << 20, ((AppItem) list.getAdapter().getItem(0)).getSize());
        assertEquals("Chat", ((AppItem) list.getAdapter().getItem(1)).getName());
        // 20 MB for Chat plus 40 MB for Game.
        assertEquals("60", Device.text(boost, R.id.sumMemNum));
        assertEquals("BOOST 60 MB", Device.text(boost, R.id.btnBoostTxt));

        // Clicking row 1 deselects Chat, which leaves only Game's 40 MB.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals("BOOST 40 MB", Device.text(boost, R.id.btnBoostTxt));

        boost.findViewById(R.id.btnBoost).performClick();
        Device.runUntil(() -> Device.shownFragment(boost) instanceof ResultFragment);
        Device.assertResult(boost, "Freed", "40MB");
        // The kills may be recorded after the result page appears, so the test waits until KILLED
        // holds two entries.
        Device.runUntil(() -> ShadowDeviceActivityManager.KILLED.size() == 2);
        assertTrue(ShadowDeviceActivityManager.KILLED.containsAll(Arrays.asList("com.example.game", "com.example.chat")));

        BoostActivity again = Device.openToResult(R.id.btnBooster, BoostActivity.class);
        Device.assertResult(again, "RAM", "Freed");
    }

    @Test
    public void fiveMegabytesOrLessGoesStraightToTheResult() throws Exception {
        // 6143 KB is 5 MB once the 1023 KB remainder is dropped, so it counts as five megabytes or
        // less.
        Device.runApp("com.example.game", "Game", 5 * 1024 + 1023);
        BoostActivity boost = Device.openToResult(R.id.btnBooster, BoostActivity.class);
        assertEquals(1, boost.getRunningApps().size());
        Device.assertResult(boost, "RAM", "Freed");
        assertTrue(ShadowDeviceActivityManager.KILLED.isEmpty());
    }
}
