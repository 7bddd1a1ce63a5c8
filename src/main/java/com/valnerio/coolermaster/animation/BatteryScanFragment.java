/*
 * Runs the battery scan animation. onCreateView binds the two sweep views, then onActivityCreated
 * measures the screen height, resets the pass counter and starts the first downward sweep. Each
 * sweep gets a listener that is handed this fragment, so the next sweep can be chained from the
 * animation callbacks. scanCount is the only state carried between passes, and outside code
 * reaches it through incrementScanCount.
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
import com.valnerio.coolermaster.activity.BatteryActivity;

/**
 * Plays a full-screen scan sweep, down then up, in a loop. BatteryScanDownListener and
 * BatteryScanUpListener drive the loop until BatteryScanUpListener shows the result.
 */
public final class BatteryScanFragment extends Fragment {
    /**
     * Left package-visible, unlike the private fields, so other classes in this package can reach
     * it.
     */
    BatteryActivity activity;
    View scanDownView;
    View scanUpView;
    private Context context;
    private View rootView;
    private int scanCount;
    /**
     * Length of each sweep, taken from SystemInfoHelper.getScreenHeight in onActivityCreated, so a
     * pass travels the full screen height.
     */
    private float slideDistance;

    /**
     * Gives BatteryScanUpListener access to scanCount. It returns the value after incrementing, so
     * the first call returns 1.
     */
    static int incrementScanCount(BatteryScanFragment fragment) {
        int count = fragment.scanCount + 1;
        fragment.scanCount = count;
        return count;
    }

    public final void animateScanDown() {
        // Moves the view down from its own position by slideDistance over 1000 ms. The
        // accelerating interpolator makes it start slow and end fast.
        TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, this.slideDistance);
        animation.setDuration(1000);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setAnimationListener(new BatteryScanDownListener(this));
        // Visibility is set before startAnimation so the view is drawn during the pass.
        this.scanDownView.setVisibility(View.VISIBLE);
        this.scanDownView.startAnimation(animation);
    }

    public final void animateScanUp() {
        // Mirrors animateScanDown. The negative Y delta moves the up-sweep view upward by the same
        // distance, over the same time.
        TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -this.slideDistance);
        animation.setDuration(1000);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setAnimationListener(new BatteryScanUpListener(this));
        this.scanUpView.setVisibility(View.VISIBLE);
        this.scanUpView.startAnimation(animation);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.context = getActivity();
        this.activity = (BatteryActivity) getActivity();
        this.slideDistance = SystemInfoHelper.getScreenHeight(this.context);
        // Reset so that a recreated fragment counts passes from zero again, and incrementScanCount
        // returns 1 on its first call.
        this.scanCount = 0;
        // The loop starts here rather than in onCreateView because slideDistance needs the
        // Activity context, which is set just above.
        animateScanDown();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_battery_scan, container, false);
        this.scanDownView = this.rootView.findViewById(R.id.scanDown);
        this.scanUpView = this.rootView.findViewById(R.id.scanUp);
        return this.rootView;
    }
}
