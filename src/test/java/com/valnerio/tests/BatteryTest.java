/*
 * Drives the battery screen from start to finish. Real processes with different CPU loads are
 * started, and the screen is opened from home. The test then checks the screen's reading, the
 * ranking dialog, the result after saving and the quick return to the result on a second visit. A
 * further test builds the usage dialog straight from SystemInfoHelper, using a list made by hand.
 */
package com.valnerio.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.SystemInfoHelper;
import com.valnerio.coolermaster.activity.BatteryActivity;
import com.valnerio.coolermaster.animation.BatteryFragment;
import com.valnerio.coolermaster.animation.ResultFragment;
import com.valnerio.coolermaster.model.BatteryItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class BatteryTest extends AppTest {
    @Test
    public void showsTheBatteryAndExtendsIt() throws Exception {
        // Replaces the 80% default reading so the screen shows 50%.
        Device.battery(50, 100, 300);
        String[] names = {"Alpha", "Bravo", "Charlie", "Delta", "Echo", "Foxtrot"};
        for (String name : names) {
            Device.installApp("com.example." + name.toLowerCase(), name, 0);
        }
        // Alpha runs 200,000 loops and Bravo 50,000 before sleeping, so they hold the most and the
        // second most CPU time; the other four use none.
        Device.runProcess("com.example.alpha", 1024, 200_000);
        Device.runProcess("com.example.bravo", 1024, 50_000);
        for (int i = 2; i < names.length; i++) {
            Device.runProcess("com.example." + names[i].toLowerCase(), 1024);
        }
        BatteryActivity battery = Device.openFromHome(R.id.btnBattery, BatteryActivity.class);
        Device.runUntil(() -> Device.shownFragment(battery) instanceof BatteryFragment);
        Device.idleFor(1100);
        assertEquals("50%", Device.text(battery, R.id.txtPercent));
        assertEquals("Remaining 12H0Min", Device.text(battery, R.id.txtTimeLeftNote));
        assertEquals("6 apps", Device.text(battery, R.id.txtAppsNum));
        TableLayout table = battery.findViewById(R.id.tbApps);
        // The six apps' icons fill a first row of five and a second row of one.
        assertEquals(2, table.getChildCount());
        assertEquals(5, ((TableRow) table.getChildAt(0)).getChildCount());
        assertEquals(1, ((TableRow) table.getChildAt(1)).getChildCount());

        battery.findViewById(R.id.btnRank).performClick();
        // The ranking dialog is not held by the activity, so it is reached through ShadowDialog's
        // latest dialog.
        ListAdapter usage = ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listBatteryUsage)).getAdapter();
        assertEquals("Alpha", ((BatteryItem) usage.getItem(0)).getName());
        assertEquals("Bravo", ((BatteryItem) usage.getItem(1)).getName());
        ShadowDialog.getLatestDialog().dismiss();

        battery.findViewById(R.id.btnSave).performClick();
        Device.runUntil(() -> Device.shownFragment(battery) instanceof ResultFragment);
        Device.assertResult(battery, "Extended", "2H24Min");
        assertEquals(View.GONE, battery.findViewById(R.id.btnBattery).getVisibility());

        // Right after a save, opening the feature again goes straight to its result page.
        Device.assertResult(Device.openToResult(R.id.btnBattery, BatteryActivity.class), "Battery", "Saved");
    }

    @Test
    public void withNoRunningAppsTheBatteryIsSaved() throws Exception {
        // With no started processes, the screen skips the scan and lands on its result page.
        BatteryActivity battery = Device.openToResult(R.id.btnBattery, BatteryActivity.class);
        Device.assertResult(battery, "Battery", "Saved");
    }

    @Test
    public void usageDialogListsTheTopTenSharesOfCpuTime() {
        List<BatteryItem> items = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            BatteryItem item = new BatteryItem();
            item.setName("App" + i);
            // App11 gets 1000 ticks and the others 1 each, 1011 in all, so App11 ranks first and
            // only ten of the twelve are listed.
            item.setCpuTime(i == 11 ? 1000 : 1);
            items.add(item);
        }
        Dialog dialog = new SystemInfoHelper(Device.app()).setUsageList(items).createBatteryUsageDialog();
        ListAdapter usage = ((ListView) dialog.findViewById(R.id.listBatteryUsage)).getAdapter();
        assertEquals(10, usage.getCount());
        assertEquals("App11", ((BatteryItem) usage.getItem(0)).getName());
        // 1000 of 1011 ticks is 98.91%; a share under 1% shows as 0.1.
        assertEquals(98.91f, ((BatteryItem) usage.getItem(0)).getPercent(), 0.001f);
        assertEquals(0.1f, ((BatteryItem) usage.getItem(9)).getPercent(), 0.001f);
        assertTrue(items.get(0).getPercent() >= items.get(1).getPercent());
    }
}
