/*
 * Prepares the cache scan for CleanActivity. It looks up getPackageSizeInfo and
 * freeStorageAndNotify on the PackageManager class by reflection. It then collects the package
 * names of launcher activities into packageNames and calls CleanActivity.queryPackageSizes. The
 * number of names collected here is the total that CleanMessageHandler waits for.
 */
package com.valnerio.coolermaster.activity;

import android.content.Intent;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.Iterator;

final class PackageScanRunnable implements Runnable {
    private CleanActivity cleanActivity;

    PackageScanRunnable(CleanActivity activity) {
        cleanActivity = activity;
    }

    @Override
    public final void run() {
        PackageManager packageManager = cleanActivity.getPackageManager();

        try {
            cleanActivity.packageSizeMethod = packageManager.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
            cleanActivity.freeStorageMethod = packageManager.getClass().getMethod("freeStorageAndNotify", Long.TYPE, IPackageDataObserver.class);
        } catch (NoSuchMethodException e) {
            // A missing method only prints a trace; the scan carries on with whatever was found.
            e.printStackTrace();
        }

        Intent launch = new Intent(Intent.ACTION_MAIN, null);
        launch.addCategory(Intent.CATEGORY_LAUNCHER);

        Iterator iterator = packageManager.queryIntentActivities(launch, 0).iterator();

        // Each package name is added once, so an app with several launcher activities counts once.
        // Names containing com.ndtools are left out.
        while (true) {
            if (iterator.hasNext()) {
                ResolveInfo resolveInfo = (ResolveInfo) iterator.next();

                if (!resolveInfo.activityInfo.packageName.contains("com.ndtools") && !cleanActivity.packageNames.contains(resolveInfo.activityInfo.packageName)) {
                    cleanActivity.packageNames.add(resolveInfo.activityInfo.packageName);
                    continue;
                }
            } else {
                break;
            }
        }

        // Called after every name is gathered, so the size queries see the full list.
        CleanActivity.queryPackageSizes(cleanActivity);
    }
}
