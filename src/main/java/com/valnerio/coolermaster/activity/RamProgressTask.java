/*
 * A timer task that holds the activity and the RAM bar's target; every tick posts a new
 * RamProgressStep, which reads both fields from it.
 */
package com.valnerio.coolermaster.activity;

import java.util.TimerTask;

final class RamProgressTask extends TimerTask {
	final MainActivity mainActivity;
	final double targetProgress;
	
	RamProgressTask(MainActivity mainActivity, double targetProgress) {
		this.mainActivity = mainActivity;
		this.targetProgress = targetProgress;
	}
	
	/**
	 * Timer threads cannot touch views, so each tick hands one step to the UI thread.
	 */
	@Override
	public final void run() {
		this.mainActivity.runOnUiThread(new RamProgressStep(this));
	}
}
