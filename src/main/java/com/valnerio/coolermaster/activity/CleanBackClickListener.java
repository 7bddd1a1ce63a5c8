/*
 * Click handler for the clean screen that passes a view click to the activity's back handling and
 * prints any exception instead of letting it escape.
 */
package com.valnerio.coolermaster.activity;

import android.view.View;

final class CleanBackClickListener implements View.OnClickListener {
    private CleanActivity cleanActivity;

    CleanBackClickListener(CleanActivity activity) {
        cleanActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        try {
            cleanActivity.onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
