/*
 * Kills background apps using the cooler fragment's context, reached through the
 * CoolDownClickListener passed in.
 */
package com.valnerio.coolermaster.animation;

import com.valnerio.coolermaster.SystemInfoHelper;

final class CoolerBoostTask implements Runnable {
    private CoolDownClickListener listener;

    CoolerBoostTask(CoolDownClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        SystemInfoHelper.killBackgroundApps(this.listener.fragment.context);
    }
}
