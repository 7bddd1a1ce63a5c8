/*
 * Runs the clean screen's progress display: onCreateView finds the fan and spinner, and
 * onActivityCreated starts the fan animation and an integer animator whose update and end
 * listeners drive the spinner. onDestroy cancels that animator.
 */
package com.valnerio.coolermaster.animation;

import android.animation.ValueAnimator;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.activity.CleanActivity;
import com.valnerio.coolermaster.view.DashSpinner;

public final class CleanFragment extends Fragment {
    CleanActivity activity;
    private Context context;
    private ImageView fan;
    DashSpinner spinner;
    View root;
    /**
     * Kept as a field so onDestroy can cancel it.
     */
    private ValueAnimator progressAnim;

    public CleanFragment() {
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.context = getActivity();
        // The cast fails unless the hosting activity is a CleanActivity.
        this.activity = (CleanActivity) getActivity();
        this.fan.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.fan_clean));
        // Counts 0 to 100; CleanProgressUpdateListener turns each value into a spinner fraction.
        progressAnim = ValueAnimator.ofInt(0, 100);
        progressAnim.addUpdateListener(new CleanProgressUpdateListener(this));
        progressAnim.addListener(new CleanAnimationEndListener(this));
        // Timeline: 200 ms delay plus 8000 ms fill, then 2000 ms more in
        // CleanAnimationEndListener, so the cleaned state comes about 10.2 s after start.
        progressAnim.setStartDelay(200);
        progressAnim.setDuration(8000);
        progressAnim.start();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.root = inflater.inflate(R.layout.fragment_clean_optimize, container, false);
        this.fan = (ImageView) this.root.findViewById(R.id.fan);
        this.spinner = (DashSpinner) this.root.findViewById(R.id.dashSpinner);
        return this.root;
    }

    @Override
    public final void onDestroy() {
        // A fill still running when the screen goes is cancelled, so it no longer holds this
        // fragment.
        this.progressAnim.cancel();
        super.onDestroy();
    }
}
