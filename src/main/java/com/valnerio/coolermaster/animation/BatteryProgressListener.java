/*
 * Passes ProgressWheel completion on to the battery screen: when the wheel finishes, the owning
 * BatteryOptimizeFragment's activity applies the battery saver.
 */
package com.valnerio.coolermaster.animation;

import com.fteambk.progresswheel.ProgressWheelListener;

final class BatteryProgressListener implements ProgressWheelListener {
    BatteryProgressListener(BatteryOptimizeFragment batteryOptimizeFragment) {
        this.fragment = batteryOptimizeFragment;
    }

    private BatteryOptimizeFragment fragment;

    @Override
    public final void progressCompleted() {
        fragment.activity.applyBatterySaver();
    }
}
