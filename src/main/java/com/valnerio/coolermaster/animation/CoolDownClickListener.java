/*
 * Click handler for the cool-down button; it starts CoolerBoostTask on a new thread, handing it
 * this listener, and then shows the cooling screen through the fragment's activity.
 */
package com.valnerio.coolermaster.animation;

import android.view.View;

final class CoolDownClickListener implements View.OnClickListener {
    final CoolerFragment fragment;

    CoolDownClickListener(CoolerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Killing apps runs on its own thread while the cooling screen is shown at once.
        new Thread(new CoolerBoostTask(this)).start();
        try {
            this.fragment.activity.showCoolerFragment();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
