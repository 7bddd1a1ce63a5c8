/*
 * Re-enables the activity's clear view; OneTapBoostZoomListener posts it 500 ms after starting the
 * zoom-in.
 */
package com.valnerio.coolermaster.activity;

final class OneTapBoostEnableTask implements Runnable {

	private OneTapBoostZoomListener listener;

	OneTapBoostEnableTask(OneTapBoostZoomListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		this.listener.activity.clearView.setEnabled(true);
	}
}
