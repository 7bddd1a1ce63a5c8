package com.valnerio.coolermaster.animation;

/**
 * Starts the fan sound when the fan listener's delay runs out.
 */
final class StartSoundTask implements Runnable {

    private FanAnimationListener aCtrl;

    StartSoundTask(FanAnimationListener fragment) {
        this.aCtrl = fragment;
    }

    @Override
    public final void run() {
        // Reads fanSound when it runs, not when it was posted.
        aCtrl.fragment.fanSound.start();
    }
}
