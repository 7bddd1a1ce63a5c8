/*
 * Finishes the settings activity on click, directly rather than through onBackPressed as the other
 * back listeners do.
 */
package com.valnerio.coolermaster.activity;

import android.view.View;

final class SettingBackClickListener implements View.OnClickListener {

	private SettingActivity activity;

	SettingBackClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}
}
