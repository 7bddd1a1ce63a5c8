/*
 * Checks that creating the application under Robolectric, with no shadow standing in for the
 * integrity check, throws IntegrityCheckException.
 */
package com.valnerio;

import static org.junit.Assert.assertThrows;

import com.valnerio.coolermaster.utils.IntegrityCheckException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** Without the test shadow, the integrity check refuses this package and the start ends. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class IntegrityCheckTest {
    @Test
    public void creatingTheAppFailsTheCheck() {
        // Lazy loading delays creating the app until getApplication is called, so the exception is
        // thrown inside assertThrows and not during test setup.
        assertThrows(IntegrityCheckException.class, RuntimeEnvironment::getApplication);
    }
}
