/*
 * Runnable that FanAnimationListener posts 1900 ms after the fan animation starts; it begins
 * playing the fragment's fan sound.
 */
package com.valnerio.coolermaster.animation;

final class StartSoundTask implements Runnable {

    private FanAnimationListener listener;

    StartSoundTask(FanAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.fragment.fanSound.start();
    }
}
