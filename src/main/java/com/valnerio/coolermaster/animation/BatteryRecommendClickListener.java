/*
 * Click handler for the battery recommendation card; it calls openWebPage with the battery URL and
 * title resources, so any failure is printed there.
 */
package com.valnerio.coolermaster.animation;

import android.view.View;

import com.valnerio.coolermaster.R;

/**
 * Opens the battery recommendation's web page.
 */
final class BatteryRecommendClickListener implements View.OnClickListener {
	private ResultFragment fragment;

	BatteryRecommendClickListener(ResultFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		AppLockClickListener.openWebPage(fragment, R.string.rec_battery_url, R.string.rec_battery_title);
	}
}
