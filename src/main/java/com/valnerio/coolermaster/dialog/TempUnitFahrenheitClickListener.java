/*
 * Handles a tap on the Fahrenheit row of the unit dialog: if the saved type is not 2 it unticks
 * Celsius, ticks Fahrenheit, saves 2 and calls the builder's optional Fahrenheit callback, then
 * always dismisses.
 */
package com.valnerio.coolermaster.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.SystemInfoHelper;

final class TempUnitFahrenheitClickListener implements View.OnClickListener {

	private TempUnitDialog dialog;
	private TempUnitDialogBuilder builder;

	TempUnitFahrenheitClickListener(TempUnitDialogBuilder builder,
			TempUnitDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		// A saved type other than 1 or 2 also counts as a change here, so the update and callback
		// run.
		if (SystemInfoHelper.getTempType() != 2) {
			this.builder.celsiusIcon
					.setImageDrawable(this.builder.context.getResources()
							.getDrawable(R.drawable.setting_tick_uncheck));
			this.builder.fahrenheitIcon.setImageDrawable(this.builder.context
					.getResources().getDrawable(R.drawable.setting_tick));
			SystemInfoHelper.saveTempType(2);

			if (this.builder.fahrenheitListener != null) {
				this.builder.fahrenheitListener.onClick(this.dialog, DialogInterface.BUTTON_POSITIVE);
			}
		}

		this.dialog.dismiss();
	}
}
