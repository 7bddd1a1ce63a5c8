/*
 * Sends a click to the one-tap boost activity's onBackPressed, printing any exception instead of
 * throwing it.
 */
package com.valnerio.coolermaster.activity;

import android.view.View;

final class OneTapBoostBackClickListener implements
		View.OnClickListener {

	private OneTapBoostActivity activity;

	OneTapBoostBackClickListener(OneTapBoostActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		try {
			this.activity.onBackPressed();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
