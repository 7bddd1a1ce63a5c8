package com.valnerio.coolermaster.animation;

import com.valnerio.coolermaster.SystemInfoHelper;

/**
 * Kills background apps off the UI thread for StartCleanListener.
 */
final class ShowScanTask implements Runnable {
    private StartCleanListener sCtrl;

    ShowScanTask(StartCleanListener startClean) {
        sCtrl = startClean;
    }

    @Override
    public final void run() {
        SystemInfoHelper.killBackgroundApps(sCtrl.controller.context);
    }
}
