/*
 * Runs one UI-thread step of the RAM bar animation for RamProgressTask, reading its target and
 * reaching ramProgress and ramTimer through the task's mainActivity.
 */
package com.valnerio.coolermaster.activity;

final class RamProgressStep implements Runnable {
	private RamProgressTask task;
	
	RamProgressStep(RamProgressTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		// Raises ramProgress by 1 per tick and cancels ramTimer at the truncated target, e.g. 57.9
		// stops at 57.
		if (this.task.mainActivity.ramProgress.getProgress() < (int) this.task.targetProgress) {
			this.task.mainActivity.ramProgress
			.setProgress(this.task.mainActivity.ramProgress.getProgress() + 1);
		} else {
			this.task.mainActivity.ramTimer.cancel();
		}
	}
}
