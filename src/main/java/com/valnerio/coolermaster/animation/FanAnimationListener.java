/*
 * Ties the fan sound to the fan animation: playback starts 1900 ms after the animation begins,
 * through StartSoundTask, and stops when the animation ends if it is still playing.
 */
package com.valnerio.coolermaster.animation;

import android.os.Handler;
import android.view.animation.Animation;

final class FanAnimationListener implements Animation.AnimationListener {
    final OptimizeFragment fragment;

    FanAnimationListener(OptimizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // fanSound can be null here, because MediaPlayer.create returns null when it fails.
        if (fragment.fanSound != null && fragment.fanSound.isPlaying()) {
            fragment.fanSound.stop();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        new Handler().postDelayed(new StartSoundTask(this), 1900);
    }
}
