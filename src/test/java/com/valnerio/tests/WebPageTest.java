/*
 * Follows the speed test card from a boost result page into WebViewActivity, built with the exact
 * intent the card started. It checks the title and the loaded address. It then calls the page's
 * WebViewClient by hand, because Robolectric loads no page. That shows whether the spinner and
 * tips hide once loading ends, and whether other links go out as a view intent.
 */
package com.valnerio.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.activity.BoostActivity;
import com.valnerio.coolermaster.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WebPageTest extends AppTest {
    @Test
    public void recommendationOpensItsPage() throws Exception {
        BoostActivity page = ResultTest.resultPage();
        page.findViewById(R.id.recSpeedTestLayout).performClick();
        Intent intent = shadowOf(Device.app()).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("Speed Test", ((TextView) web.findViewById(R.id.txtTitle)).getText().toString());
        WebView browser = web.findViewById(R.id.webBrowser);
        String url = intent.getStringExtra("webUriString");
        // The address passed as an extra must be the one the WebView was asked to load.
        assertEquals(url, shadowOf(browser).getLastLoadedUrl());
        View wait = web.findViewById(R.id.circleWait);
        assertEquals(View.VISIBLE, wait.getVisibility());

        WebViewClient client = shadowOf(browser).getWebViewClient();
        client.onPageFinished(browser, url);
        assertEquals(View.GONE, wait.getVisibility());
        assertEquals(View.GONE, web.findViewById(R.id.txtTips).getVisibility());

        // true means the WebView does not load the link itself; the activity hands it to another
        // app instead.
        assertTrue(client.shouldOverrideUrlLoading(browser, "https://example.org/next"));
        Intent link = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.org/next", link.getDataString());
    }
}
