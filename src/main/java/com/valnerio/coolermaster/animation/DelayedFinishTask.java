package com.valnerio.coolermaster.animation;

/**
 * Calls the activity's cooling step after the light listener's delay.
 */
final class DelayedFinishTask implements Runnable {

    private LightAnimationListener aCtrl;

    DelayedFinishTask(LightAnimationListener fragment) {
        this.aCtrl = fragment;
    }

    @Override
    public final void run() {
        // activity is set in the fragment's onActivityCreated.
        aCtrl.fragment.activity.applyCooling();
    }
}
