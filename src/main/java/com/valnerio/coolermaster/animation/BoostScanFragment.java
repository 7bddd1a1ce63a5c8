/*
 * Shows a tinted spinner for the boost scan and, two seconds after onActivityCreated, runs
 * BoostScanStartRunnable through the progress bar's queue. scanTask is never assigned a task in
 * this class; it is the handle onDestroy uses to cancel the timer.
 */
package com.valnerio.coolermaster.animation;

import android.app.Fragment;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.activity.BoostActivity;

public final class BoostScanFragment extends Fragment {
    BoostActivity activity;
    BoostScanTimerTask scanTask;
    private ProgressBar progressBar;
    private View rootView;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.activity = (BoostActivity) getActivity();
        // Passing this fragment lets the runnable reach the activity field that is set just above.
        this.progressBar.postDelayed(new BoostScanStartRunnable(this), 2000);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_boost_scan, container, false);
        this.progressBar = (ProgressBar) this.rootView.findViewById(R.id.progressBar);
        this.progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        return this.rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops further polls and the Timer's thread if the fragment is destroyed before the scan
        // finishes. It is still null if the delayed start has not run.
        if (this.scanTask != null) {
            this.scanTask.timer.cancel();
            this.scanTask = null;
        }
    }
}
