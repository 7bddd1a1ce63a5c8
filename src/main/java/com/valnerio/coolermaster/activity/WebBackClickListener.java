/*
 * Click handler for the web screen's back button that passes the click to the activity's back
 * handling.
 */
package com.valnerio.coolermaster.activity;

import android.view.View;

final class WebBackClickListener implements View.OnClickListener {
    private WebViewActivity webViewActivity;

    WebBackClickListener(WebViewActivity activity) {
        webViewActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        webViewActivity.onBackPressed();
    }
}
