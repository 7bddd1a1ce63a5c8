/*
 * Base class for the feature tests: each test starts from today's clock and a known battery
 * reading, and it leaves no process or shadow record behind.
 */
package com.valnerio.tests;

import android.os.SystemClock;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's tests: the device's clock shows today, its battery is reported (as a phone's always is), and
 * the processes a test starts end after it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void setUpDevice() {
        // Robolectric's clock starts in 1970, which would put every "last done" time within minutes.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // Level 80 of scale 100 at 300 tenths of a degree, which is 30.0 °C; tests that need
        // another reading send their own afterwards.
        Device.battery(80, 100, 300);
    }

    @After
    public void stopProcesses() {
        Device.stopProcesses();
    }
}
