/*
 * A Robolectric shadow that tests fill and read directly. PRIVATE_DIRTY_KB feeds
 * getProcessMemoryInfo with each pid's memory. KILLED collects every killBackgroundProcesses call,
 * so a test can assert which packages were killed.
 */
package com.valnerio.tests;

import android.app.ActivityManager;
import android.os.Debug;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Test-only: the device's per-process memory, which Robolectric leaves unshadowed, and every kill. */
@Implements(ActivityManager.class)
public class ShadowDeviceActivityManager extends ShadowActivityManager {
    /** Private dirty memory in kB, by pid. */
    static final Map<Integer, Integer> PRIVATE_DIRTY_KB = new HashMap<>();
    /** Every package whose background processes were killed, in order. */
    static final List<String> KILLED = new ArrayList<>();

    @Implementation
    protected void killBackgroundProcesses(String packageName) {
        // The lock on the list serializes adds if kills arrive from more than one thread, which
        // ArrayList alone does not do.
        synchronized (KILLED) {
            KILLED.add(packageName);
        }
    }

    @Implementation
    protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
        Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
        for (int i = 0; i < pids.length; i++) {
            infos[i] = new Debug.MemoryInfo();
            // Only dalvikPrivateDirty is set. A pid missing from the map reports 0 kB, and every
            // other field keeps its MemoryInfo default.
            infos[i].dalvikPrivateDirty = PRIVATE_DIRTY_KB.getOrDefault(pids[i], 0);
        }
        return infos;
    }
}
