/*
 * Handles WebView events for WebViewActivity. When a page finishes, it stops the pulse animation
 * and hides the wait circle and tips text. Each link the page tries to follow is opened with
 * ACTION_VIEW in another app instead.
 */
package com.valnerio.coolermaster.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebPageClient extends WebViewClient {
    private WebViewActivity webViewActivity;

    WebPageClient(WebViewActivity activity) {
        webViewActivity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        try {
            webViewActivity.waitCircle.clearAnimation();

            // After the first finished page this is null, so later pages skip the cancel.
            if (webViewActivity.pulseAnimation != null) {
                webViewActivity.pulseAnimation.cancel();
                webViewActivity.pulseAnimation = null;
            }


           webViewActivity.waitCircle.setVisibility(View.GONE);
            webViewActivity.tipsText.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            webViewActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning true stops the WebView from loading the link itself, even when starting the
        // outside app failed.
        return true;
    }
}
