/*
 * Click handler for the boost screen that passes a view click to the activity's back handling and
 * prints any exception instead of letting it escape.
 */
package com.valnerio.coolermaster.activity;

import android.view.View;

final class BoostBackClickListener implements View.OnClickListener {
    private BoostActivity boostActivity;

    BoostBackClickListener(BoostActivity activity) {
        boostActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        try {
            boostActivity.onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
