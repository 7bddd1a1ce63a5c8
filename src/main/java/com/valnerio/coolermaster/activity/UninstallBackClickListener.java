/*
 * Click handler for the reminder's clearView that passes the click to the activity's back handling
 * and prints any exception.
 */
package com.valnerio.coolermaster.activity;

import android.view.View;

final class UninstallBackClickListener implements View.OnClickListener {
    private UninstallRemindActivity uninstallActivity;

    UninstallBackClickListener(UninstallRemindActivity activity) {
        this.uninstallActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        try {
            uninstallActivity.onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
