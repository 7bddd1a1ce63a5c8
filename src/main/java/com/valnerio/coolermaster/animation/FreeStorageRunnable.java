/*
 * A Runnable that calls freeStorage once per run, looking up the activity through the listener and
 * its fragment at that moment.
 */
package com.valnerio.coolermaster.animation;

/**
 * Calls freeStorage on the activity reached through the fragment held by CleanButtonListener.
 */
final class FreeStorageRunnable implements Runnable {
    private CleanButtonListener listener;

    FreeStorageRunnable(CleanButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.fragment.activity.freeStorage();
    }
}
