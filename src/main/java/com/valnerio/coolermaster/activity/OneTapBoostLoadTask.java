package com.valnerio.coolermaster.activity;

import com.valnerio.coolermaster.SystemInfoHelper;

final class OneTapBoostLoadTask implements Runnable {

	private OneTapBoostActivity activity;

	OneTapBoostLoadTask(OneTapBoostActivity oneTapBoostActivity) {
		this.activity = oneTapBoostActivity;
	}

	@Override
	public final void run() {
		// memoryItems is replaced before updateItems(true) is called, so the update runs after the
		// new list is set.
		this.activity.memoryItems = SystemInfoHelper
				.getMemoryUsageList(this.activity);
		this.activity.updateItems(true);
	}
}
