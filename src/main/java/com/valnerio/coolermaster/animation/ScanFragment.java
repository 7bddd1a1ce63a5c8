/*
 * Plays the cooler scan: a scanDown view slides down by the screen height, then a scanUp view
 * slides back up. ScanDownListener and ScanUpListener repeat this pair until at least two passes
 * have finished and the CoolerActivity reports done, and then startCooling is called.
 * animationCount is shared with ScanUpListener through incrementAnimationCount and is reset in
 * onActivityCreated before the first pass.
 */
package com.valnerio.coolermaster.animation;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.SystemInfoHelper;
import com.valnerio.coolermaster.activity.CoolerActivity;

public final class ScanFragment extends Fragment {


    View scanDown;
    View scanUp;
    CoolerActivity activity;
    private View root;
    private Context context;
    /**
     * The value returned by SystemInfoHelper.getScreenHeight; the down sweep moves by
     * +travelDistance and the up sweep by -travelDistance.
     */
    private float travelDistance;
    private int animationCount;

    /**
     * Pre-increment, so the first finished up-sweep returns 1 and the second returns 2.
     */
    static int incrementAnimationCount(ScanFragment fragment) {
        return ++fragment.animationCount;
    }

    public final void animateScanDown() {
        // Each sweep lasts 700 ms and accelerates, so a full down-and-up pass takes about 1.4 s.
        TranslateAnimation scanDownAnimation = new TranslateAnimation(0, 0, 0, travelDistance);
        scanDownAnimation.setDuration(700);
        scanDownAnimation.setInterpolator(new AccelerateInterpolator());
        scanDownAnimation.setAnimationListener(new ScanDownListener(this));
        scanDown.setVisibility(View.VISIBLE);
        scanDown.startAnimation(scanDownAnimation);
    }

    public final void animateScanUp() {
        TranslateAnimation scanUpAnimation = new TranslateAnimation(0, 0, 0, -travelDistance);
        scanUpAnimation.setDuration(700);
        scanUpAnimation.setInterpolator(new AccelerateInterpolator());
        scanUpAnimation.setAnimationListener(new ScanUpListener(this));
        scanUp.setVisibility(View.VISIBLE);
        scanUp.startAnimation(scanUpAnimation);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        activity = (CoolerActivity) getActivity();
        travelDistance = SystemInfoHelper.getScreenHeight(context);
        // Reset before animateScanDown, so a recreated fragment again needs two passes.
        animationCount = 0;
        animateScanDown();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_cooler_scan, container, false);
        scanDown = root.findViewById(R.id.scanDown);
        scanUp = root.findViewById(R.id.scanUp);
        return root;
    }
}
