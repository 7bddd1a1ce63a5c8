/*
 * A Runnable started by BatterySaveListener; it reaches the context through the listener's
 * fragment and makes one killBackgroundApps call, with no error handling of its own.
 */
package com.valnerio.coolermaster.animation;

import com.valnerio.coolermaster.SystemInfoHelper;

/**
 * Kills background apps off the UI thread for BatterySaveListener.
 */
final class BatterySaveTask implements Runnable {
    private BatterySaveListener listener;

    BatterySaveTask(BatterySaveListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        SystemInfoHelper.killBackgroundApps(listener.fragment.context);
    }
}
