package com.valnerio.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.activity.BoostActivity;
import com.valnerio.coolermaster.animation.BoostMainFragment;
import com.valnerio.coolermaster.animation.ResultFragment;
import com.valnerio.coolermaster.model.AppItem;

import org.junit.Test;

import java.util.Arrays;

public class BoostTest extends JobTest {
    private static String text(BoostActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void boostsSelectedAppsAndShowsFreedMemory() throws Exception {
        Device.installApp("com.example.game", "Game", 0);
        Device.installApp("com.example.chat", "Chat", 0);
        Device.runProcess("com.example.chat", 20 * 1024);
        Device.runProcess("com.example.game", 40 * 1024);
        BoostActivity boost = Device.openFromHome(R.id.btnBooster, BoostActivity.class);
        Device.runUntil(() -> Device.shownFragment(boost) instanceof BoostMainFragment);

        ListView list = boost.findViewById(R.id.runningAppsList);
        assertEquals("Game", ((AppItem) list.getAdapter().getItem(0)).getName());
        assertEquals(40L << 20, ((AppItem) list.getAdapter().getItem(0)).getSize());
        assertEquals("Chat", ((AppItem) list.getAdapter().getItem(1)).getName());
        assertEquals("60", text(boost, R.id.sumMemNum));
        assertEquals("BOOST 60 MB", text(boost, R.id.btnBoostTxt));

        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals("BOOST 40 MB", text(boost, R.id.btnBoostTxt));

        boost.findViewById(R.id.btnBoost).performClick();
        Device.runUntil(() -> Device.shownFragment(boost) instanceof ResultFragment);
        assertEquals("Freed", text(boost, R.id.txtTitle));
        assertEquals("40MB", text(boost, R.id.txtDesc));
        Device.runUntil(() -> ShadowDeviceActivityManager.KILLED.size() == 2);
        assertTrue(ShadowDeviceActivityManager.KILLED.containsAll(Arrays.asList("com.example.game", "com.example.chat")));

        BoostActivity again = Device.openFromHome(R.id.btnBooster, BoostActivity.class);
        Device.runUntil(() -> Device.shownFragment(again) instanceof ResultFragment);
        assertEquals("RAM", text(again, R.id.txtTitle));
        assertEquals("Freed", text(again, R.id.txtDesc));
    }

    @Test
    public void fiveMegabytesOrLessGoesStraightToTheResult() throws Exception {
        Device.installApp("com.example.game", "Game", 0);
        Device.runProcess("com.example.game", 5 * 1024 + 1023);
        BoostActivity boost = Device.openFromHome(R.id.btnBooster, BoostActivity.class);
        Device.runUntil(() -> Device.shownFragment(boost) instanceof ResultFragment);
        assertEquals(1, boost.getRunningApps().size());
        assertEquals("RAM", text(boost, R.id.txtTitle));
        assertEquals("Freed", text(boost, R.id.txtDesc));
        assertTrue(ShadowDeviceActivityManager.KILLED.isEmpty());
    }
}
