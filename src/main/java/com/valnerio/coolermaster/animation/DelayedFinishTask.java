/*
 * Runnable that LightAnimationListener posts 850 ms after the light animation ends; it asks the
 * CoolerActivity to apply cooling.
 */
package com.valnerio.coolermaster.animation;

final class DelayedFinishTask implements Runnable {

    private LightAnimationListener listener;

    DelayedFinishTask(LightAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.fragment.activity.applyCooling();
    }
}
