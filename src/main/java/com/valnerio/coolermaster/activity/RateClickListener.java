/*
 * Click handler in the settings screen that sends an ACTION_VIEW intent for a market: URI built
 * from the package name.
 */
package com.valnerio.coolermaster.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's store page. Exceptions are printed and swallowed.
 */
final class RateClickListener implements View.OnClickListener {
    private SettingActivity settingActivity;

    RateClickListener(SettingActivity activity) {
        settingActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        try {
            settingActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + settingActivity.getPackageName())));
        } catch (Exception e) {
            // Reached, for example, when no installed app handles market: URIs, because
            // startActivity then throws ActivityNotFoundException.
            e.printStackTrace();
        }
    }
}
