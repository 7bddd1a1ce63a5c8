/*
 * Click handler for the speed test card; it calls openWebPage with the speed test URL and title
 * resources.
 */
package com.valnerio.coolermaster.animation;

import android.view.View;

import com.valnerio.coolermaster.R;

/**
 * Opens the speed test recommendation's web page.
 */
final class SpeedTestClickListener implements View.OnClickListener {
	private ResultFragment fragment;

	SpeedTestClickListener(ResultFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		AppLockClickListener.openWebPage(fragment, R.string.rec_speed_test_url, R.string.rec_speed_test_title);
	}
}
