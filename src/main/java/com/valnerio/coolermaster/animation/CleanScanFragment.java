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
import com.valnerio.coolermaster.activity.CleanActivity;

import java.util.Timer;

/**
 * Shows an indeterminate bar, then starts polling the activity 2 s after creation until its scan
 * is done.
 */
public final class CleanScanFragment extends Fragment {
    CleanActivity activity;
    CleanScanTimerTask timerTask;
    private ProgressBar progressBar;
    private View root;

    public CleanScanFragment() {
    }

    // Polls the activity every 20 ms until the scan is done
    void startScanTimer() {
        Timer timer = new Timer();
        this.timerTask = new CleanScanTimerTask(this, timer);
        // The first check runs after 50 ms and then every 20 ms, on the timer thread rather than
        // the UI thread.
        timer.schedule(this.timerTask, 50, 20);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.activity = (CleanActivity) getActivity();
        this.progressBar.postDelayed(new CleanScanStartTask(this), 2000);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.root = inflater.inflate(R.layout.fragment_clean_scan, container, false);
        this.progressBar = (ProgressBar) this.root.findViewById(R.id.progressBar);
        // MULTIPLY with white keeps the drawable's own colors.
        this.progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        return this.root;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when the fragment is destroyed within the 2 s before polling starts. Cancelling
        // the Timer stops further checks against the activity and ends its thread.
        if (this.timerTask != null) {
            this.timerTask.timer.cancel();
            this.timerTask = null;
        }
    }
}
