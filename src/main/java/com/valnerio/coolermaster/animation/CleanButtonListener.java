/*
 * Click handler for the clean button. It totals the selected junk sizes from the fragment's list,
 * adds the fragment's random residual figure and passes the sum to CleanActivity as the result
 * label before switching screens.
 */
package com.valnerio.coolermaster.animation;

import android.view.View;

import com.valnerio.coolermaster.model.AppItem;

import java.util.Iterator;

/**
 * Starts FreeStorageRunnable on a new thread, then shows the clean result without waiting for
 * it.
 */
final class CleanButtonListener implements View.OnClickListener {
    final CleanMainFragment fragment;

    CleanButtonListener(CleanMainFragment cleanMainFragment) {
        this.fragment = cleanMainFragment;
    }

    public final void onClick(View v) {
        new Thread(new FreeStorageRunnable(this)).start();
        try {
            Iterator it = this.fragment.junkList.iterator();
            long sum = 0;
            while (it.hasNext()) {
            	AppItem entry = (AppItem) it.next();
                // The same selected-only sum as CleanMainFragment.getSelectedCacheSize, computed
                // inline.
                sum = entry.isSelected() ? entry.getSize() + sum : sum;
            }
            int sumMb = (int) ((sum / 1024) / 1024);
            // For example, a randomSizeMb of 100 plus 300 MB selected gives the label "400MB". On
            // the small-junk path randomSizeMb stays 0.
            this.fragment.activity.setResultLabel((this.fragment.randomSizeMb + sumMb) + "MB");
            this.fragment.activity.showCleanFragment();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
