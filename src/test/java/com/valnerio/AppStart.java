/*
 * The test body follows a chain of intents. It resolves the launcher activity, builds each target
 * with Robolectric, idles the main looper, then takes the next started intent from the
 * application's shadow until none is left. Every Throwable is caught and printed, so the test
 * itself never fails.
 */
package com.valnerio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.valnerio.tests.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.time.Duration;

/**
 * Starts the app as Android's launcher does (README: "Start the app"): the application first, then
 * the MAIN/LAUNCHER activity of the manifest and each screen it opens, a few seconds of app time
 * each; prints what the screen shows, or the exception that stopped the start. Not part of the test
 * run.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AppStart {
    @Test
    public void start() throws Exception {
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            // Throws IndexOutOfBoundsException when no activity answers the launcher intent; the
            // catch below prints it.
            ResolveInfo launcher = app.getPackageManager().queryIntentActivities(intent, 0).get(0);
            intent.setClassName(app, launcher.activityInfo.name);
            Activity screen = null;
            // getNextStartedActivity returns and removes the oldest unconsumed start, or returns
            // null, which ends the loop.
            for (; intent != null; intent = shadowOf(app).getNextStartedActivity()) {
                // setup() drives the activity through create, start, post-create, resume and
                // visible; the class comes from the intent's component, so an intent without one
                // throws here.
                screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                        .setup().get();
                // Advances the paused main looper by three seconds so delayed posts run, and any
                // of them may start the next activity.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            }
            // screen holds the last activity built, which is the one whose texts are printed.
            System.out.println("Screen " + screen.getClass().getSimpleName() + " shows: "
                    + Device.texts(screen.getWindow().getDecorView()));
        } catch (Throwable stopped) {
            System.out.println("The start stopped: " + stopped);
        }
    }
}
