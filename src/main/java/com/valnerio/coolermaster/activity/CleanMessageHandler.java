/*
 * Counts the 0x111 messages, one per package size callback, on the handler's thread. Once the
 * count reaches the number of scanned packages, it sorts junkItems and marks the scan finished.
 */
package com.valnerio.coolermaster.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Collections;

final class CleanMessageHandler extends Handler {
    private CleanActivity cleanActivity;

    CleanMessageHandler(CleanActivity activity) {
        cleanActivity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0x111:
                cleanActivity.junkCount += 1;

                Log.e(CleanActivity.TAG, cleanActivity.junkCount + "," + cleanActivity.packageNames.size());

                // With 12 package names, the twelfth message sorts and finishes; any later message
                // repeats both because of >=.
                if (cleanActivity.junkCount >= cleanActivity.packageNames.size()) {
                    Collections.sort(cleanActivity.junkItems);
                    cleanActivity.setScanFinished(true);
                }
                break;
        }
    }
}
