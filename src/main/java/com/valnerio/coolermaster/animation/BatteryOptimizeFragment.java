/*
 * Shows the battery-optimizing screen: a frame animation plays on an image while a ProgressWheel
 * is set to 100, and when the wheel reports completion BatteryProgressListener calls the hosting
 * BatteryActivity's applyBatterySaver. Views are bound in onCreateView, which the framework runs
 * before onActivityCreated, so the calls made there can use them.
 */
package com.valnerio.coolermaster.animation;

import android.app.Fragment;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.activity.BatteryActivity;
import com.fteambk.progresswheel.ProgressWheel;

import java.util.ArrayList;
import java.util.List;

public final class BatteryOptimizeFragment extends Fragment {
    BatteryActivity activity;
    private ImageView optimizeImage;
    private ProgressWheel progressWheel;
    private View root;

    private List<Integer> processList = new ArrayList<>();

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (BatteryActivity) getActivity();
        // The image's background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        final AnimationDrawable frames = (AnimationDrawable) optimizeImage.getBackground();
        frames.start();

        // activity is assigned above, before this call, so the completion callback can already
        // reach it.
        progressWheel.setProgress(100);
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_battery_optimize, container, false);

        optimizeImage = (ImageView) root.findViewById(R.id.img_optimize);
        progressWheel = (ProgressWheel) root.findViewById(R.id.progress_fast_charge_boosting);
        progressWheel.setProgressWheelListener(new BatteryProgressListener(this));
        return root;
    }


}
