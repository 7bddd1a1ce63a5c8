/*
 * Final step of the result-screen intro, posted 500 ms after the twinkle fades: it passes rootView
 * to Analytics.trackView, swaps animationPage for listPage and slides the list in from the bottom.
 */
package com.valnerio.coolermaster.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.utils.Analytics;

final class ShowListTask implements Runnable {
    private FadeOutListener fadeOutListener;

    ShowListTask(FadeOutListener fadeOutListener) {
        this.fadeOutListener = fadeOutListener;
    }

    @Override
    public final void run() {
        Analytics.trackView(fadeOutListener.fragment.rootView);
        // animationPage is set GONE before listPage is shown, so the two never share the screen.
        fadeOutListener.fragment.animationPage.setVisibility(View.GONE);
        fadeOutListener.fragment.listPage.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(fadeOutListener.fragment.context, R.anim.slide_in_from_bottom);
        anim.setAnimationListener(new NoOpAnimationListener(fadeOutListener.fragment));
        fadeOutListener.fragment.listPage.startAnimation(anim);
    }
}
