/*
 * Kills background apps for the one-tap boost activity, then marks "phone_booster" as optimized.
 */
package com.valnerio.coolermaster.activity;

import com.valnerio.coolermaster.SystemInfoHelper;

final class OneTapBoostCleanTask implements Runnable {

	private OneTapBoostActivity activity;

	OneTapBoostCleanTask(OneTapBoostActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			SystemInfoHelper.killBackgroundApps(this.activity);
			// Skipped when killing apps throws; the exception is only printed.
			SystemInfoHelper.markOptimized("phone_booster");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
