/*
 * Checks app start. The splash screen must hand over to home within three seconds of idle time.
 * The crash handler installed by the application's onCreate must log an uncaught exception under
 * "Error Crash" and pass it on to the handler that was in place before.
 */
package com.valnerio.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Log;

import com.valnerio.coolermaster.activity.MainActivity;
import com.valnerio.coolermaster.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

public class StartTest extends AppTest {
    @Test
    public void splashOpensHome() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Device.idleFor(3000);
        Intent next = shadowOf(Device.app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void crashIsLoggedAndHandedOn() {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> handedOn = new ArrayList<>();
        // Set before onCreate, so the app's handler captures this one as the handler to pass
        // crashes on to.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.add(e));
        try {
            Device.app().onCreate();
            RuntimeException crash = new RuntimeException("boom");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertSame(crash, handedOn.get(0));
            ShadowLog.LogItem logged = ShadowLog.getLogsForTag("Error Crash").get(0);
            assertEquals(Log.ERROR, logged.type);
            assertEquals("boom", logged.msg);
        } finally {
            // Restored so that the handler set here does not carry over into other tests in the
            // same JVM.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
