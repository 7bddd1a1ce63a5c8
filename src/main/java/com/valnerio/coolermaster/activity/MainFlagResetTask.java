/*
 * When the timer fires, clears MainActivity's static exitPressed flag; the activity argument is
 * not stored.
 */
package com.valnerio.coolermaster.activity;

import java.util.TimerTask;

final class MainFlagResetTask extends TimerTask {

    MainFlagResetTask(MainActivity mainActivity) {
    }

    @Override
    public final void run() {
        MainActivity.exitPressed = false;
    }
}
