/*
 * Test helper shared by all the feature tests. It installs apps into the package-manager shadow
 * and starts real Linux processes named after packages, whose private memory it records for the
 * activity-manager shadow. It also sets the memory, storage, battery and media facts that the app
 * reads. It opens screens from home through the intent that home starts, and moves time forward by
 * advancing Robolectric's paused main looper while sleeping in real time, so background threads
 * can progress. Processes and the shadows' static records last across tests until stopProcesses,
 * which AppTest runs after each test.
 */
package com.valnerio.tests;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.activity.MainActivity;
import com.valnerio.coolermaster.animation.ResultFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Sets the device up as a user's phone would be, and drives the app's clocks and threads. */
public final class Device {
    /**
     * Every process started by runProcess, kept so that stopProcesses can kill it and its
     * children.
     */
    private static final List<Process> PROCESSES = new ArrayList<>();

    private Device() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** An installed app with a launcher activity and the given cache size in bytes. */
    static void installApp(String packageName, String label, long cacheBytes) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        PackageStats stats = new PackageStats(packageName);
        stats.cacheSize = cacheBytes;
        shadowOf(app().getPackageManager()).installPackage(info);
        // addPackage attaches the PackageStats, whose cacheSize is the cache reported for the
        // package.
        shadowOf(app().getPackageManager()).addPackage(info, stats);
        shadowOf(app().getPackageManager()).setApplicationIcon(packageName, new ColorDrawable(Color.GRAY));
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        // A Main activity with a MAIN/LAUNCHER filter makes the package count among the launchable
        // apps.
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(main, launcher);
    }

    /** An installed launchable app, running with the given private memory. */
    static void runApp(String packageName, String label, int privateDirtyKb) throws Exception {
        // Installed with zero cache, so it adds nothing to the cleaner's list.
        installApp(packageName, label, 0);
        runProcess(packageName, privateDirtyKb);
    }

    /** A running app whose launcher entry carries its own label, as an intent filter's label does. */
    static void runAppWithLauncherLabel(String packageName, CharSequence label, int privateDirtyKb) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app().getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = packageName;
        launcher.activityInfo.name = packageName + ".Main";
        launcher.activityInfo.applicationInfo = info.applicationInfo;
        // The label is set on the ResolveInfo and not on the ApplicationInfo, so the name can only
        // come from the launcher entry.
        launcher.nonLocalizedLabel = label;
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launcher);
        runProcess(packageName, privateDirtyKb);
    }

    /** Starts a real idle process whose argv[0] is the package name, with the given private memory. */
    static int runProcess(String packageName, int privateDirtyKb) throws Exception {
        return runProcess(packageName, privateDirtyKb, 0);
    }

    /** The same, first spending some CPU time on the given number of loops. */
    static int runProcess(String packageName, int privateDirtyKb, int busyLoops) throws Exception {
        // exec -a replaces the outer bash with an inner bash whose argv[0] is the package name.
        // That bash runs the busy loop and then starts sleep 60 as a child; the trailing true
        // keeps bash from exec'ing sleep in its own place.
        Process process = new ProcessBuilder("bash", "-c", "exec -a " + packageName
                + " bash -c 'for ((i = 0; i < " + busyLoops + "; i++)); do :; done; sleep 60; true'").start();
        PROCESSES.add(process);
        int pid = (int) process.pid();
        // The activity-manager shadow reads private memory from this map, keyed by pid.
        ShadowDeviceActivityManager.PRIVATE_DIRTY_KB.put(pid, privateDirtyKb);
        // Waits until exec has renamed the process and its busy loops are over (it then starts sleep).
        long end = System.currentTimeMillis() + 10000;
        // A descendant exists only once sleep has started, which comes after the busy loop; a
        // cmdline that starts with the package name shows that exec -a took effect.
        while (System.currentTimeMillis() < end && (process.descendants().count() == 0
                || !new String(Files.readAllBytes(Paths.get("/proc/" + pid + "/cmdline"))).startsWith(packageName))) {
            Thread.sleep(10);
        }
        return pid;
    }

    static void stopProcesses() {
        for (Process process : PROCESSES) {
            // Children first, because killing only the bash process would leave its sleep running.
            process.descendants().forEach(ProcessHandle::destroyForcibly);
            process.destroyForcibly();
        }
        PROCESSES.clear();
        ShadowDeviceActivityManager.PRIVATE_DIRTY_KB.clear();
        ShadowDeviceActivityManager.KILLED.clear();
        ShadowDevicePackageManager.freedStorageRequest = -1;
    }

    /** Free memory as ActivityManager reports it. */
    static void freeMemory(long availBytes) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.availMem = availBytes;
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
    }

    /** The data partition, in blocks of 4096 bytes. */
    static void dataPartition(int blocks, int availableBlocks) {
        // Free and available blocks both get availableBlocks.
        ShadowStatFs.registerStats("/data", blocks, availableBlocks, availableBlocks);
    }

    static void battery(int level, int scale, int tenthsOfDegree) {
        // Sticky, so a receiver registered later for ACTION_BATTERY_CHANGED is handed this last
        // reading; the temperature is in tenths, so 300 means 30.0 °C.
        app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, scale)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, tenthsOfDegree));
    }

    static void fanSound() {
        // Registers a 500 ms clip with no preparation delay for the URI of the app's fan_sound raw
        // resource, so MediaPlayer can play it to its end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app().getPackageName() + "/" + R.raw.fan_sound),
                new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /** Opens home and taps the given button; returns the screen that it starts. */
    static <T extends Activity> T openFromHome(int buttonId, Class<T> screen) {
        // setup runs create, start and resume, so home's click handlers are active.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(buttonId).performClick();
        // Robolectric does not launch the started activity, so the intent is taken from the shadow
        // and used to build the screen with its extras.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens a feature from home and waits for its result page, which a recent run goes straight to. */
    static <T extends Activity> T openToResult(int buttonId, Class<T> screen) throws InterruptedException {
        T activity = openFromHome(buttonId, screen);
        runUntil(() -> shownFragment(activity) instanceof ResultFragment);
        return activity;
    }

    static void assertResult(Activity activity, String title, String description) {
        assertEquals(title, text(activity, R.id.txtTitle));
        assertEquals(description, text(activity, R.id.txtDesc));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Fragment shownFragment(Activity activity) {
        // Every feature screen swaps its pages inside the frmContainer view.
        return activity.getFragmentManager().findFragmentById(R.id.frmContainer);
    }

    /** The launcher shortcuts that the app asked for. */
    static List<Intent> shortcutRequests() {
        List<Intent> requests = new ArrayList<>();
        for (Intent broadcast : shadowOf(app()).getBroadcastIntents()) {
            // Shortcut requests are broadcasts with the launcher's install-shortcut action.
            if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(broadcast.getAction())) {
                requests.add(broadcast);
            }
        }
        return requests;
    }

    /** Lets app time pass, with real time for the app's worker threads and timers. */
    static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // Fails once 20 s of real time have passed.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there in time");
            }
            // Each round advances the main looper by 50 ms of fake time and sleeps 5 ms of real
            // time, so worker threads and java.util.Timer tasks, which run on real time, can post
            // their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    static void idleFor(long millis) {
        // Only the main looper's fake clock moves; background threads get no extra real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The texts that the view tree shows, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not visible hides its whole subtree, so its children are skipped as well.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
