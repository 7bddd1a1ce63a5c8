/*
 * Opens MainActivity in a new task when the reminder's main panel is tapped, and prints any
 * failure to start it. The reminder's onStop then finishes it once it leaves the screen.
 */
package com.valnerio.coolermaster.activity;

import android.content.Intent;
import android.view.View;

final class UninstallMainClickListener implements View.OnClickListener {
    private UninstallRemindActivity uninstallActivity;

    UninstallMainClickListener(UninstallRemindActivity activity) {
        uninstallActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        try {
            Intent intent = new Intent(uninstallActivity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            uninstallActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
