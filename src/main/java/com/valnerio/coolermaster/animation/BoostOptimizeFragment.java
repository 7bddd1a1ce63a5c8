/*
 * Plays the boost animation as two tracks started together in onActivityCreated. One track posts
 * ScrollToBottomRunnable to the scroll container, which scrolls to the bottom and then slides the
 * two content blocks down; ContainerHideListener hides the container at the end. The other track
 * starts the fire effect on the rocket image and, after a delay, flies the rocket off the top of
 * the screen; RocketFireEndListener then stops the fire and tells BoostActivity the boost is done.
 * The views are bound in onCreateView, which runs first.
 */
package com.valnerio.coolermaster.animation;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.SystemInfoHelper;
import com.valnerio.coolermaster.activity.BoostActivity;

public final class BoostOptimizeFragment extends Fragment {
    /**
     * These five fields are package-visible because the listener and runnable classes in this
     * package read them.
     */
    BoostActivity activity;
    ScrollView scrollContainer;
    LinearLayout downOneLayout;
    LinearLayout downTwoLayout;
    RelativeLayout rocketLayout;
    private Context context;
    private ImageView rocketFireView;
    private View rootView;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.context = getActivity();
        this.activity = (BoostActivity) getActivity();
        // The slide distance scales with screen width by 2400/450. For example, a width of 1080
        // gives 5760, cast to int before use. The same animation object is later started on both
        // content blocks.
        TranslateAnimation slideAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, (int) (SystemInfoHelper.getScreenWidth(this.context) * 2400.0f / 450.0f));
        slideAnimation.setDuration(2500);
        slideAnimation.setInterpolator(new DecelerateInterpolator());
        slideAnimation.setAnimationListener(new ContainerHideListener(this));
        // Posted to the container's message queue, so the scroll and the slide run on a later pass
        // of the UI thread rather than inside this callback.
        this.scrollContainer.post(new ScrollToBottomRunnable(this, slideAnimation));
        Animation fireAnimation = AnimationUtils.loadAnimation(this.context, R.anim.fire);
        this.rocketFireView.startAnimation(fireAnimation);
        // A negative Y delta of one screen height moves the rocket up by the full screen.
        TranslateAnimation rocketAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -(int) SystemInfoHelper.getScreenHeight(this.context));
        rocketAnimation.setDuration(800);
        // The rocket holds for 1800 ms while the fire plays, then travels for 800 ms, so its end
        // listener fires about 2.6 s after the start.
        rocketAnimation.setStartOffset(1800);
        rocketAnimation.setInterpolator(new AccelerateInterpolator());
        rocketAnimation.setAnimationListener(new RocketFireEndListener(this, fireAnimation));
        this.rocketLayout.startAnimation(rocketAnimation);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_boost_optimize, container, false);
        this.scrollContainer = (ScrollView) this.rootView.findViewById(R.id.downsContainer);
        this.downOneLayout = (LinearLayout) this.rootView.findViewById(R.id.down1);
        this.downTwoLayout = (LinearLayout) this.rootView.findViewById(R.id.down2);
        this.rocketLayout = (RelativeLayout) this.rootView.findViewById(R.id.rocket);
        this.rocketFireView = (ImageView) this.rootView.findViewById(R.id.rocketBigFire);
        return this.rootView;
    }
}
