/*
 * Forwards a click to the cooler activity's onBackPressed, printing any exception it throws
 * instead of letting it escape the click dispatch.
 */
package com.valnerio.coolermaster.activity;

import android.view.View;

final class CoolerBackClickListener implements View.OnClickListener {

	private CoolerActivity activity;

	CoolerBackClickListener(CoolerActivity activity) {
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
