/*
 * Only verifyPackageIntegrity is replaced, with a constant true; SystemInfoHelper's other methods
 * keep their own code.
 */
package com.valnerio.tests;

import com.valnerio.coolermaster.SystemInfoHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Test-only: lets the app tests begin behind the package integrity check. */
@Implements(SystemInfoHelper.class)
public class ShadowIntegrity {
    @Implementation
    public static boolean verifyPackageIntegrity() {
        return true;
    }
}
