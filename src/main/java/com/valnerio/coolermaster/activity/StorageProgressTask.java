/*
 * A timer task that holds the activity and the storage bar's target; each tick posts a fresh
 * StorageProgressStep, which reads both fields.
 */
package com.valnerio.coolermaster.activity;

import java.util.TimerTask;

final class StorageProgressTask extends TimerTask {

	final MainActivity mainActivity;
	final double targetProgress;
	
	StorageProgressTask(MainActivity mainActivity, double targetProgress) {
		this.mainActivity = mainActivity;
		this.targetProgress = targetProgress;
	}
		
	/**
	 * Timer threads cannot touch views, so each tick posts one storage step to the UI thread.
	 */
	@Override
	public final void run() {
		this.mainActivity.runOnUiThread(new StorageProgressStep(this));
	}
}
