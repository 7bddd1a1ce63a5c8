/*
 * Checks which running processes ProcessManager counts as apps, and which of those as background
 * apps. byPid turns each returned list into a pid-to-package map, so every process started here
 * can be looked up by the pid Device.runProcess returned.
 */
package com.valnerio.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valnerio.coolermaster.utils.ProcessManager;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProcessManagerTest extends AppTest {
    private static Map<Integer, String> byPid(List<ProcessManager.Process> processes) {
        Map<Integer, String> packages = new HashMap<>();
        for (ProcessManager.Process p : processes) {
            packages.put(p.pid, p.getPackageName());
        }
        return packages;
    }

    @Test
    public void appProcessesAreThoseNamedByAPackage() throws Exception {
        int remote = Device.runProcess("com.example.game:remote", 0);
        int own = Device.runProcess("com.valnerio.coolermaster", 0);
        int plain = Device.runProcess("sleeper", 0);
        int path = Device.runProcess("/usr/bin/com.example.tool", 0);

        // As asserted below, a ":remote" suffix is dropped from the package name, while "sleeper"
        // and a name starting with a slash are not listed at all.
        Map<Integer, String> running = byPid(ProcessManager.getRunningAppList());
        assertEquals("com.example.game", running.get(remote));
        assertEquals("com.valnerio.coolermaster", running.get(own));
        assertFalse(running.containsKey(plain));
        assertFalse(running.containsKey(path));

        // The background list keeps other apps' processes but leaves out this app's own package.
        Map<Integer, String> background = byPid(ProcessManager.getBackgroundRunningAppList());
        assertTrue(background.containsKey(remote));
        assertFalse(background.containsKey(own));
    }
}
