/*
 * Fills the cooler activity's temperature, taken from the CPU usage reading cast to int, and its
 * list of launchable running apps, then marks the result ready.
 */
package com.valnerio.coolermaster.activity;

import com.valnerio.coolermaster.SystemInfoHelper;

final class CoolerTempRefreshTask implements Runnable {

	private CoolerActivity activity;

	CoolerTempRefreshTask(CoolerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.temperature = (int) SystemInfoHelper.getCpuUsage();
		// Out-of-range readings are replaced by a random value between 40 and 60
		if (this.activity.temperature <= 10 || this.activity.temperature >= 80) {
			this.activity.temperature = (int) (40 + Math.random() * 20);
		}
		this.activity.runningApps = SystemInfoHelper.getLaunchableRunningApps(this.activity);
		// Called last, so both fields are assigned before the ready flag is set.
		this.activity.setResultReady(true);
	}
}
