/*
 * Shows the junk list for the clean screen. onActivityCreated takes the items from CleanActivity
 * and totals all their sizes. A total of 5 MB or less jumps straight to the result; otherwise it
 * draws a random residual figure, fills the size texts and the list, and wires
 * AppSelectClickListener. junkList and randomSizeMb are then shared with CleanButtonListener,
 * which reads them when the button is pressed, and onCreateView binds the views and must run
 * first.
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
import com.valnerio.coolermaster.activity.CleanActivity;
import com.valnerio.coolermaster.model.AppItem;
import com.valnerio.coolermaster.utils.Analytics;

import java.util.Iterator;
import java.util.List;

public final class CleanMainFragment extends Fragment {
	/**
	 * Bounds for randomSizeMb, both inclusive.
	 */
	private static int MIN_RANDOM_MB = 68;
	private static int MAX_RANDOM_MB = 147;
    CleanActivity activity;
    TextView cacheSizeText;
    TextView cleanButtonText;
    /**
     * Set in onActivityCreated and shared with the click listeners; null before that.
     */
    List junkList;
    private Context context;
    private View rootView;
    private TextView sumMemText;
    /**
     * Stays 0 unless the list path in onActivityCreated runs, in which case CleanButtonListener
     * adds nothing extra.
     */
    int randomSizeMb = 0;
    private TextView residualSizeText;
    private ListView listView;
    private LinearLayout cleanButton;

    /**
     * Sums the sizes of the selected junk items, in bytes.
     */
    final long getSelectedCacheSize() {
        long sum = 0;
        Iterator it = this.junkList.iterator();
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
        this.activity = (CleanActivity) getActivity();
        try {
            this.junkList = this.activity.getJunkItems();
            long sum = 0;
            Iterator it = this.junkList.iterator();
            while (it.hasNext()) {
                sum = ((AppItem) it.next()).getSize() + sum;
            }
            // The threshold check uses the truncated whole-MB value, so anything up to just under
            // 6 MB still takes the result path.
            int sumMb = (int) ((sum / 1024) / 1024);
            if (sumMb <= 5) {
                this.activity.setCategoryLabel("Junk");
                this.activity.setResultLabel("Cleaned");
                this.activity.showResult();
            } else {
                // Residual file size is a random value between MIN_RANDOM_MB and MAX_RANDOM_MB
                this.randomSizeMb = (int) (MIN_RANDOM_MB + Math.random() * (MAX_RANDOM_MB - MIN_RANDOM_MB + 1));
                // Math.random() is in [0, 1), so the product is below 80 and the cast keeps the
                // value between 68 and 147. For example, 0.5 gives 68 + 40 = 108.
                this.residualSizeText.setText(String.format("%d MB", this.randomSizeMb));
                this.cacheSizeText.setText(String.format("%d MB", sumMb));
                // The header shows the combined total of residual plus cache, for example 108 +
                // 250 = 358.
                this.sumMemText.setText((this.randomSizeMb + sumMb) + "");
                // The button label starts from the all-items cache total plus the residual figure,
                // not the selected-only sum.
                this.cleanButtonText.setText(String.format(getResources().getString(R.string.clean_junk_format), sumMb + this.randomSizeMb));
                final CleanAdapter adapter = new CleanAdapter(this.context, R.layout.clean_item, this.junkList);
                this.listView.setAdapter(adapter);
                this.listView.setOnItemClickListener(new AppSelectClickListener(this, adapter));
            }
        } catch (Exception e) {
            // Failures are printed and setup goes on, so the clean button is still wired below.
            e.printStackTrace();
        }
        // Wired on both paths, including the small-junk result path.
        this.cleanButton.setOnClickListener(new CleanButtonListener(this));
        Analytics.trackView(getView());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_clean_main, container, false);
        this.sumMemText = (TextView) this.rootView.findViewById(R.id.sumMemNum);
        this.residualSizeText = (TextView) this.rootView.findViewById(R.id.txtResidualFilesSize);
        this.cacheSizeText = (TextView) this.rootView.findViewById(R.id.txtCacheJunkSize);
        this.listView = (ListView) this.rootView.findViewById(R.id.runningAppsList);
        this.cleanButton = (LinearLayout) this.rootView.findViewById(R.id.btnClean);
        this.cleanButtonText = (TextView) this.rootView.findViewById(R.id.btnCleanTxt);
        return this.rootView;
    }
}
