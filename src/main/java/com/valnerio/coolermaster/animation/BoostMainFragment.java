/*
 * Shows the running-app list for the boost screen. onActivityCreated fetches the apps from
 * BoostActivity and totals all their sizes; a total of 5 MB or less skips straight to the result,
 * otherwise it fills the header texts and the list. The apps list is shared with
 * AppItemClickListener and BoostButtonListener, which toggle or read the selection and call
 * sumSelectedMemory for the label. onCreateView must run first, since it binds every view used
 * here.
 */
package com.valnerio.coolermaster.animation;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.adapter.CleanAdapter;
import com.valnerio.coolermaster.activity.BoostActivity;
import com.valnerio.coolermaster.model.AppItem;
import com.valnerio.coolermaster.utils.Analytics;

import java.util.Iterator;
import java.util.List;

public final class BoostMainFragment extends Fragment {
	BoostActivity activity;
    Context context;
    /**
     * Package-visible so that AppItemClickListener can rewrite the label after each toggle.
     */
    TextView boostButtonText;
    private View rootView;
    private TextView sumMemText;
    private TextView appsNumText;
    private ListView appsList;
    private LinearLayout boostButton;
    /**
     * Set in onActivityCreated and null until then, so sumSelectedMemory must not be called
     * earlier.
     */
    private List apps;

    /**
     * Sums getSize() over selected items only and returns 0 when none are selected. Called
     * on each list click and by the boost button.
     */
    public final long sumSelectedMemory() {
        long sum = 0;
        Iterator it = this.apps.iterator();
        while (it.hasNext()) {
            AppItem entry = (AppItem) it.next();
            sum = entry.isSelected() ? entry.getSize() + sum : sum;
        }
        return sum;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.context = getActivity();
        this.activity = (BoostActivity) getActivity();
        try {
        	this.apps = this.activity.getRunningApps();
            // Unlike sumSelectedMemory, this totals every app regardless of selection, to decide
            // whether the list is shown at all.
            long sum = 0;

            Iterator it = this.apps.iterator();
            while (it.hasNext()) {
                sum = ((AppItem) it.next()).getSize() + sum;
            }
            // Truncated whole megabytes. For example, 5,767,168 bytes is 5.5 MB, which becomes 5
            // and takes the result path.
            int sumMb = (int) ((sum / 1024) / 1024);
            if (sumMb <= 5) {
                this.activity.setCategoryLabel("RAM");
                this.activity.setResultLabel("Freed");
                this.activity.showResult();
            } else {
                this.sumMemText.setText(sumMb + "");
                this.appsNumText.setText(String.format(getResources().getString(R.string.running_apps_num_format),
                		this.apps.size()));
                // The first label uses the total of all apps, while the click listener later
                // writes the selected-only sum.
                this.boostButtonText.setText(String.format(getResources().getString(R.string.boost_memory_format), sumMb));
                final CleanAdapter adapter = new CleanAdapter(this.context, R.layout.clean_item, this.apps);
                this.appsList.setAdapter(adapter);
                // The listener gets the same adapter, so it can read items by position and refresh
                // the list.
                this.appsList.setOnItemClickListener(new AppItemClickListener(this, adapter));
            }
        } catch (Exception e) {
            // If getRunningApps or a view call throws, the trace is printed and setup continues,
            // so the button below still gets its listener.
            e.printStackTrace();
        }
        // Wired on both paths, including the result path where the list was skipped.
        this.boostButton.setOnClickListener(new BoostButtonListener(this));
        Analytics.trackView(getView());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_boost_main, container, false);
        this.sumMemText = (TextView) this.rootView.findViewById(R.id.sumMemNum);
        this.appsNumText = (TextView) this.rootView.findViewById(R.id.txtAppsNum);
        this.appsList = (ListView) this.rootView.findViewById(R.id.runningAppsList);
        this.boostButton = (LinearLayout) this.rootView.findViewById(R.id.btnBoost);
        this.boostButtonText = (TextView) this.rootView.findViewById(R.id.btnBoostTxt);
        return this.rootView;
    }
}
