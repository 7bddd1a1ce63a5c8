package com.valnerio.coolermaster.animation;

/**
 * Calls measureStorage on the activity reached through the fragment held by CleanButtonListener.
 */
final class BatteryFragmentRunnable implements Runnable {
    private CleanButtonListener fragment;

    BatteryFragmentRunnable(CleanButtonListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.fragment.activity.measureStorage();
    }
}
