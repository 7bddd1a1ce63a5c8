/*
 * Checks the cooler. With a fan sound registered and two apps running, the scan shows the battery
 * temperature in °F or °C along with the apps. Cooling kills the apps, plays the sound and
 * unregisters the temperature receiver. A second visit goes straight to the result page. Further
 * tests cover how the screen shows readings that are out of range, that a styled launcher label
 * comes out as a plain name, and the case with no running apps.
 */
package com.valnerio.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.BatteryManager;
import android.text.Html;
import android.view.View;

import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.SystemInfoHelper;
import com.valnerio.coolermaster.activity.CoolerActivity;
import com.valnerio.coolermaster.animation.CoolerFragment;
import com.valnerio.coolermaster.animation.OptimizeFragment;
import com.valnerio.coolermaster.animation.ResultFragment;
import com.valnerio.coolermaster.model.AppInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

public class CoolerTest extends AppTest {
    /**
     * Shared setup for the first two tests; their battery reading must be sent before this, since
     * the scan reads it when it opens.
     */
    private static CoolerActivity scanned() throws Exception {
        Device.fanSound();
        Device.runApp("com.example.game", "Game", 1024);
        Device.runApp("com.example.chat", "Chat", 1024);
        CoolerActivity cooler = Device.openFromHome(R.id.btnCooler, CoolerActivity.class);
        Device.runUntil(() -> Device.shownFragment(cooler) instanceof CoolerFragment);
        return cooler;
    }

    private static MediaPlayer fanSound(OptimizeFragment fragment) throws Exception {
        // Reads OptimizeFragment's private fanSound player through reflection, so its shadow state
        // can be checked.
        Field sound = OptimizeFragment.class.getDeclaredField("fanSound");
        sound.setAccessible(true);
        return (MediaPlayer) sound.get(fragment);
    }

    @Test
    public void coolsDownWithTheFan() throws Exception {
        // 345 tenths is 34.5 °C, which is 94.1 °F and shows as 94.
        Device.battery(50, 100, 345);
        CoolerActivity cooler = scanned();
        assertTrue(cooler.getTemperature() > 10 && cooler.getTemperature() < 80);
        assertEquals("94", Device.text(cooler, R.id.txtTemp));
        assertEquals("° F", Device.text(cooler, R.id.txtTempUnit));
        assertEquals(cooler.getTemperature() > 50 ? "Your phone is running hot" : "The temperature is fine",
                Device.text(cooler, R.id.txtTempNote));
        assertEquals("2 apps", Device.text(cooler, R.id.txtAppsNum));
        // Device.texts lists only visible, non-empty texts, so the running-apps view yields just
        // the two names, Chat before Game.
        assertEquals(Arrays.asList("Chat", "Game"), Device.texts(cooler.findViewById(R.id.runningApps)));

        cooler.findViewById(R.id.btnCoolDown).performClick();
        Device.runUntil(() -> Device.shownFragment(cooler) instanceof OptimizeFragment);
        // Taken while it is still shown, because once the result page replaces it, shownFragment
        // returns ResultFragment.
        OptimizeFragment optimize = (OptimizeFragment) Device.shownFragment(cooler);
        Device.runUntil(() -> Device.shownFragment(cooler) instanceof ResultFragment);
        // The half-second sound started with the fan and played to its end.
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, shadowOf(fanSound(optimize)).getState());
        assertEquals("Dropped", Device.text(cooler, R.id.txtTitle));
        assertTrue(Device.text(cooler, R.id.txtDesc).matches("\\d+ °"));
        assertEquals(View.GONE, cooler.findViewById(R.id.btnCooler).getVisibility());
        assertTrue(ShadowDeviceActivityManager.KILLED.containsAll(Arrays.asList("com.example.game", "com.example.chat")));
        // The temperature receiver went with the cooler screen.
        assertFalse(shadowOf(Device.app()).hasReceiverForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)));

        CoolerActivity again = Device.openToResult(R.id.btnCooler, CoolerActivity.class);
        Device.assertResult(again, "CPU", "Optimized");
    }

    @Test
    public void celsiusReadingsAndImplausibleOnes() throws Exception {
        // Type 1 makes readings show in °C; it is saved before the screen opens.
        SystemInfoHelper.saveTempType(1);
        Device.battery(50, 100, 345);
        CoolerActivity cooler = scanned();
        assertEquals("34.5", Device.text(cooler, R.id.txtTemp));
        assertEquals("° C", Device.text(cooler, R.id.txtTempUnit));

        // A 15.0 ° reading is not shown as it is; the test accepts a shown value from 29 to 33.
        Device.app().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 150));
        Device.idleFor(10);
        float low = Float.parseFloat(Device.text(cooler, R.id.txtTemp));
        assertTrue(low >= 29 && low <= 33);
        // A negative reading leaves the shown 34.5 unchanged.
        Device.app().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, -345));
        Device.idleFor(10);
        assertEquals("34.5", Device.text(cooler, R.id.txtTemp));

        cooler.findViewById(R.id.btnCoolDown).performClick();
        Device.runUntil(() -> Device.shownFragment(cooler) instanceof ResultFragment);
        assertTrue(Device.text(cooler, R.id.txtDesc).matches("\\d+ °C"));
    }

    @Test
    public void runningAppsWithAStyledLauncherLabelAreListed() throws Exception {
        // The label is a Spanned with bold styling, and the app's name must still come out as the
        // plain text Chat.
        Device.runAppWithLauncherLabel("com.example.chat", Html.fromHtml("<b>Chat</b>", Html.FROM_HTML_MODE_LEGACY), 1024);
        List<AppInfo> apps = SystemInfoHelper.getLaunchableRunningApps(Device.app());
        assertEquals(1, apps.size());
        assertEquals("Chat", apps.get(0).getName());
    }

    @Test
    public void withNoRunningAppsTheCpuIsOptimized() throws Exception {
        CoolerActivity cooler = Device.openToResult(R.id.btnCooler, CoolerActivity.class);
        Device.assertResult(cooler, "CPU", "Optimized");
    }
}
