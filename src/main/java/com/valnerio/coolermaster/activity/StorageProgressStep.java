/*
 * Runs one UI-thread step of the storage bar animation for StorageProgressTask, reaching
 * storageProgress and storageTimer through the task's mainActivity.
 */
package com.valnerio.coolermaster.activity;

final class StorageProgressStep implements Runnable {
	private StorageProgressTask task;
	
	StorageProgressStep(StorageProgressTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		// Raises storageProgress by 1 per tick and cancels storageTimer at the truncated target,
		// e.g. 57.9 stops at 57.
		if (this.task.mainActivity.storageProgress.getProgress() < (int) this.task.targetProgress) {
			this.task.mainActivity.storageProgress
			.setProgress(this.task.mainActivity.storageProgress.getProgress() + 1);
		} else {
			// Also taken on the first tick when the bar already meets the target, e.g. 40 against
			// 30, so the bar never moves down.
			this.task.mainActivity.storageTimer.cancel();
		}
	}
}
