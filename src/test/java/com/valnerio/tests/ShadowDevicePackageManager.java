/*
 * Replaces freeStorageAndNotify so that the size asked for lands in freedStorageRequest for a test
 * to read. Nothing is freed and the observer is never called.
 */
package com.valnerio.tests;

import android.app.ApplicationPackageManager;
import android.content.pm.IPackageDataObserver;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

/** Test-only: records the storage that the app asks the system to free. */
@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class ShadowDevicePackageManager extends ShadowApplicationPackageManager {
    /**
     * -1 marks that no request was made. volatile lets the test thread see a value written on
     * another thread.
     */
    static volatile long freedStorageRequest = -1;

    @Implementation
    protected void freeStorageAndNotify(long freeStorageSize, IPackageDataObserver observer) {
        freedStorageRequest = freeStorageSize;
    }
}
