/*
 * Receives the package size callback for one app during the clean scan. If the cache is nonzero,
 * it adds a selected AppItem to CleanActivity's junkItems. Every callback then sends one 0x111
 * message to uiHandler, whether or not it added an item. CleanMessageHandler counts those messages
 * against packageNames to decide when the scan is done.
 */
package com.valnerio.coolermaster.activity;

import android.annotation.SuppressLint;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Message;

import com.valnerio.coolermaster.model.AppItem;

final class CacheStatsObserver extends IPackageStatsObserver.Stub {
    private CleanActivity cleanActivity;

    private PackageManager packageManager;

    CacheStatsObserver(CleanActivity activity, PackageManager manager) {
        cleanActivity = activity;
        packageManager = manager;
    }

    @SuppressLint("WrongConstant")
    @Override
    public final void onGetStatsCompleted(PackageStats packageStats, boolean succeeded) {
        // Holds the junkItems lock while adding, because stub callbacks can arrive on binder
        // threads at the same time.
        synchronized (cleanActivity.junkItems) {
            if (succeeded && packageStats.cacheSize > 0) {
                try {
                    // The app's own package is never added to the list.
                    if (!packageStats.packageName.equals(cleanActivity.getPackageName())) {
                        long cacheSize = packageStats.cacheSize;

                        // extraMb is a whole number from CleanActivity.lowerBound to upperBound
                        // inclusive. The two 10-bit shifts below multiply by 1048576, so 3 adds
                        // 3145728 bytes.
                        int extraMb = (int) (CleanActivity.lowerBound + Math.random() * (CleanActivity.upperBound - CleanActivity.lowerBound + 1));

                        // Adds a random number of megabytes to the reported cache size
                        cacheSize += extraMb << 10 << 10;

                        AppItem appItem = new AppItem();

                        appItem.setName(packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageStats.packageName, PackageManager.GET_META_DATA)).toString());

                        appItem.setIcon(packageManager.getApplicationIcon(packageStats.packageName));

                        appItem.setSize(cacheSize);

                        appItem.setSelected(true);

                        cleanActivity.junkItems.add(appItem);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }

            // This is sent outside the success check, so the count can reach packageNames.size()
            // even when apps have no cache or fail.
            Message message = new Message();
            message.what = 0x111;
            cleanActivity.uiHandler.sendMessage(message);
        }
    }
}
