/*
 * Counts repeats of the web page's pulse animation and toggles the wait circle on every odd
 * repeat.
 */
package com.valnerio.coolermaster.activity;

import android.view.animation.Animation;

final class WebAnimationListener implements Animation.AnimationListener {
    private WebViewActivity webViewActivity;

    WebAnimationListener(WebViewActivity activity) {
        webViewActivity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        try {
            webViewActivity.animationRepeats += 1;

            // In REVERSE mode one cycle is a shrink and then a grow, so toggling on repeats 1, 3
            // and 5 changes the circle once per full cycle.
            if (webViewActivity.animationRepeats % 2 != 0) {
                webViewActivity.waitCircle.toggle();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
