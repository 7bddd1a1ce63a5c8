/*
 * Opens the one-tap boost screen the way a home-screen shortcut would, then checks what it reports
 * and which apps it killed. fromShortcut builds MainActivity, takes the first shortcut request it
 * made, and starts OneTapBoostActivity with the launch intent inside that request. It then steps
 * the fan animation until main_layout shows. One test expects a boost and a timed close button;
 * the other marks a boost just beforehand and expects no kills.
 */
package com.valnerio.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.SystemInfoHelper;
import com.valnerio.coolermaster.activity.MainActivity;
import com.valnerio.coolermaster.activity.OneTapBoostActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class OneTapBoostTest extends AppTest {
    /** Opens the screen as the launcher shortcut that home asked for does. */
    private static OneTapBoostActivity fromShortcut() throws InterruptedException {
        // Setting up home is what queues the shortcut request read next; without it get(0) has
        // nothing to return.
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent shortcut = Device.shortcutRequests().get(0);
        // The screen gets the intent nested in EXTRA_SHORTCUT_INTENT, so it sees the same extras a
        // tap on the shortcut would deliver.
        OneTapBoostActivity activity = Robolectric.buildActivity(OneTapBoostActivity.class,
                (Intent) shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT)).setup().get();
        // Robolectric stops a repeating view animation after its first pass: the frames of the fan
        // are drawn here, as a device's renderer would.
        View fan = activity.findViewById(R.id.clean_fan);
        Device.runUntil(() -> {
            if (fan.getAnimation() != null) {
                fan.getAnimation().getTransformation(AnimationUtils.currentAnimationTimeMillis(), new Transformation());
            }
            // Polling ends only once main_layout is visible, and the tests read result_text after
            // that point.
            return activity.findViewById(R.id.main_layout).getVisibility() == View.VISIBLE;
        });
        return activity;
    }

    @Test
    public void boostsAndShowsWhatWasFreed() throws Exception {
        Device.runApp("com.example.game", "Game", 40 * 1024);
        Device.runApp("com.example.chat", "Chat", 20 * 1024);
        OneTapBoostActivity activity = fromShortcut();
        assertEquals(View.GONE, activity.findViewById(R.id.clean_view).getVisibility());
        // The expected total is the sum of the two sizes given to runApp, 40 × 1024 + 20 × 1024 =
        // 61440, divided by 1024, which gives 60.
        assertEquals("2 apps, 60 MB freed", ((TextView) activity.findViewById(R.id.result_text)).getText().toString());
        // Polled rather than asserted at once, so a mark written after the panel appears still
        // passes.
        Device.runUntil(() -> SystemInfoHelper.wasRecentlyOptimized("phone_booster"));
        assertTrue(ShadowDeviceActivityManager.KILLED.containsAll(Arrays.asList("com.example.game", "com.example.chat")));

        View close = activity.findViewById(R.id.clear_view);
        // The close view starts disabled and must be enabled within 500 ms of idle time; clicking
        // it then finishes the activity.
        assertFalse(close.isEnabled());
        Device.idleFor(500);
        assertTrue(close.isEnabled());
        close.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withinThreeMinutesOfABoostOnlyThePanelShows() throws Exception {
        Device.runApp("com.example.game", "Game", 40 * 1024);
        SystemInfoHelper.markOptimized("phone_booster");
        OneTapBoostActivity activity = fromShortcut();
        assertEquals("Your phone is already boosted", ((TextView) activity.findViewById(R.id.result_text)).getText().toString());
        // The real sleep lets work on other threads run for 300 ms first, so an empty KILLED list
        // means no kill rather than one not yet made.
        Thread.sleep(300);
        assertTrue(ShadowDeviceActivityManager.KILLED.isEmpty());
    }
}
