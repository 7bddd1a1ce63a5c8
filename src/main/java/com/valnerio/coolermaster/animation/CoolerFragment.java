/*
 * Shows the cooler screen. onCreateView inflates the layout and finds the views; onActivityCreated
 * registers a TemperatureReceiver for battery updates, then reads the hosting CoolerActivity's
 * running apps and temperature. With no apps it hands off to the activity's result screen;
 * otherwise it picks the temperature note, fills the horizontal app list and shows the count. The
 * cool-down listener is attached on both paths, and onDestroy unregisters the receiver.
 */
package com.valnerio.coolermaster.animation;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.activity.CoolerActivity;
import com.valnerio.coolermaster.adapter.RunningAppAdapter;
import com.valnerio.coolermaster.utils.Analytics;
import com.valnerio.coolermaster.view.HorizontalListView;

import java.util.List;

public final class CoolerFragment extends Fragment {
	/**
	 * Only readings strictly above this get the high note: 51 is high, 50 is fine.
	 */
	private static int highTempThreshold = 50;
	CoolerActivity activity;
	Context context;
	TextView tempText;
	TextView tempUnitText;

	private HorizontalListView runningAppsList;
	private TextView appsNumText;
	private TextView tempNoteText;
	private View root;
	private LinearLayout coolDownButton;
	private TemperatureReceiver temperatureReceiver;

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// BATTERY_CHANGED is sticky, so TemperatureReceiver gets the current battery state right
		// after registering. It is unregistered in onDestroy.
		this.temperatureReceiver = new TemperatureReceiver(this);
		// Uses getActivity() because this.context is not set until the next line.
		getActivity().registerReceiver(this.temperatureReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		this.context = getActivity();
		this.activity = (CoolerActivity) getActivity();
		try {
			List runningApps = this.activity.getRunningApps();
			// Labels the result screen CPU and Optimized; the list and note are skipped.
			if (runningApps.size() == 0) {
				this.activity.setCategoryLabel("CPU");
				this.activity.setResultLabel("Optimized");
				this.activity.showResult();
			} else {
				if (this.activity.getTemperature() > highTempThreshold) {
					this.tempNoteText.setText(getResources().getString(R.string.high_temp_note));
				} else {
					this.tempNoteText.setText(getResources().getString(R.string.fine_temp_note));
				}

				// Each running app is drawn with the running_app_item layout.
				this.runningAppsList.setListAdapter(new RunningAppAdapter(this.context, R.layout.running_app_item, runningApps));
				this.appsNumText.setText(String.format(getResources().getString(R.string.num_apps_format), runningApps.size()));
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
		this.coolDownButton.setOnClickListener(new CoolDownClickListener(this));
		Analytics.logView(getView());
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.root = inflater.inflate(R.layout.fragment_cooler_main, container, false);
		this.tempText = (TextView) this.root.findViewById(R.id.txtTemp);
		this.tempUnitText = (TextView) this.root.findViewById(R.id.txtTempUnit);
		this.tempNoteText = (TextView) this.root.findViewById(R.id.txtTempNote);
		this.appsNumText = (TextView) this.root.findViewById(R.id.txtAppsNum);
		this.runningAppsList = (HorizontalListView) this.root.findViewById(R.id.runningApps);
		this.coolDownButton = (LinearLayout) this.root.findViewById(R.id.btnCoolDown);
		return this.root;
	}

	@Override
	public final void onDestroy() {
		// Matches the registration in onActivityCreated; the fragment is still attached here,
		// since detaching follows onDestroy.
		getActivity().unregisterReceiver(this.temperatureReceiver);
		super.onDestroy();
	}
}
