/*
 * Handles the boost button. It starts BoostClickRunnable on a new thread, then at once computes
 * the selected total in whole megabytes, sets it as the result label and switches the activity to
 * its boost screen, without waiting for the thread.
 */
package com.valnerio.coolermaster.animation;

import android.view.View;

final class BoostButtonListener implements View.OnClickListener {
    final BoostMainFragment boostFragment;

    BoostButtonListener(BoostMainFragment boostFragment) {
        this.boostFragment = boostFragment;
    }

    public final void onClick(View v) {
        new Thread(new BoostClickRunnable(this)).start();
        try {
            int sumMb = (int) ((boostFragment.sumSelectedMemory() / 1024) / 1024);
            boostFragment.activity.setResultLabel(sumMb + "MB");
            boostFragment.activity.showBoostFragment();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
