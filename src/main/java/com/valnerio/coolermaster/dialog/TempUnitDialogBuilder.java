/*
 * Builds the temperature unit dialog. create inflates the dialog layout, ticks the icon of the
 * saved unit type, wires the Celsius and Fahrenheit rows to their click listeners and sets the
 * view as content. Those listeners read the icons, context and callbacks from this builder at tap
 * time, so a callback set after create still takes effect, and each create call repoints the icons
 * at the newest dialog.
 */
package com.valnerio.coolermaster.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.SystemInfoHelper;

public final class TempUnitDialogBuilder {

	Context context;

	DialogInterface.OnClickListener celsiusListener;
	DialogInterface.OnClickListener fahrenheitListener;
	/**
	 * Package-private so the row listeners can swap the tick drawables.
	 */
	ImageView celsiusIcon;
	ImageView fahrenheitIcon;
	private RelativeLayout celsiusLayout;
	private RelativeLayout fahrenheitLayout;

	public TempUnitDialogBuilder(Context context) {
		this.context = context;
	}

	public final TempUnitDialog create() {
		TempUnitDialog dialog = new TempUnitDialog(this.context);
		// Inflated with no parent; setContentView below attaches it to the dialog.
		View view = ((LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.dialog_temp_unit,
				null);
		
		this.celsiusLayout = (RelativeLayout) view.findViewById(R.id.cLayout);
		this.celsiusIcon = (ImageView) view.findViewById(R.id.cUnit);
		this.fahrenheitLayout = (RelativeLayout) view.findViewById(R.id.fLayout);
		this.fahrenheitIcon = (ImageView) view.findViewById(R.id.fUnit);

		// Type 1 ticks Celsius; any other saved value, not just 2, ticks Fahrenheit.
		if (SystemInfoHelper.getTempType() == 1) {
			this.celsiusIcon.setImageDrawable(this.context.getResources()
					.getDrawable(R.drawable.setting_tick));
			this.fahrenheitIcon.setImageDrawable(this.context.getResources()
					.getDrawable(R.drawable.setting_tick_uncheck));
		} else {
			this.celsiusIcon.setImageDrawable(this.context.getResources()
					.getDrawable(R.drawable.setting_tick_uncheck));
			this.fahrenheitIcon.setImageDrawable(this.context.getResources()
					.getDrawable(R.drawable.setting_tick));
		}

		// Each listener gets the dialog too, so it can dismiss it and pass it to the callback.
		this.celsiusLayout.setOnClickListener(
				new TempUnitCelsiusClickListener(this, dialog));
		this.fahrenheitLayout.setOnClickListener(
				new TempUnitFahrenheitClickListener(this, dialog));

		dialog.setContentView(view);
		return dialog;
	}

	/**
	 * This callback is optional and is called with BUTTON_POSITIVE only when the saved unit changes
	 * to Celsius.
	 */
	public final TempUnitDialogBuilder setCelsiusListener(
			DialogInterface.OnClickListener listener) {
		this.celsiusListener = listener;
		return this;
	}

	/**
	 * This callback is optional and is called with BUTTON_POSITIVE only when the saved unit changes
	 * to Fahrenheit.
	 */
	public final TempUnitDialogBuilder setFahrenheitListener(
			DialogInterface.OnClickListener listener) {
		this.fahrenheitListener = listener;
		return this;
	}
}
