/*
 * Shows the page named by the webUriString extra, titled by webTittleString, with a pulsing wait
 * circle until WebPageClient reports the page finished. WebAnimationListener toggles the circle as
 * the pulse repeats. If the page never finishes, onDestroy stops the animation.
 */
package com.valnerio.coolermaster.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.SystemInfoHelper;
import com.valnerio.coolermaster.view.CircleCanvas;

public class WebViewActivity extends BaseActivity {

    private ImageView backButton;
    private TextView titleText;
    CircleCanvas waitCircle;
    TextView tipsText;

    private String uriString = "";
    private String titleString = "";

    private WebView webBrowser;

    ScaleAnimation pulseAnimation;

    /**
     * Incremented by WebAnimationListener; odd counts toggle the circle.
     */
    int animationRepeats = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        Intent intent = getIntent();

        if (intent == null) {
            finish();
        }

        uriString = intent.getStringExtra("webUriString");

        if (SystemInfoHelper.isEmpty(uriString)) {
            finish();
        }

        titleString = intent.getStringExtra("webTittleString");

        backButton = (ImageView) findViewById(R.id.btnBack);

        titleText = (TextView) findViewById(R.id.txtTitle);

        waitCircle = (CircleCanvas) findViewById(R.id.circleWait);

        tipsText = (TextView) findViewById(R.id.txtTips);

        webBrowser = (WebView) findViewById(R.id.webBrowser);

        titleText.setText(titleString);

        backButton.setOnClickListener(new WebBackClickListener(this));

        // Scales from full size down to 10 percent about the view's centre.
        pulseAnimation = new ScaleAnimation(1f, 0.1f, 1f, 0.1f,
                Animation.RELATIVE_TO_SELF, 0.5f,  Animation.RELATIVE_TO_SELF, 0.5f);

        // Repeats until cancelled. With the 1000 ms duration and REVERSE mode, the circle shrinks
        // over one second and grows back over the next.
        pulseAnimation.setRepeatCount(Animation.INFINITE);

        pulseAnimation.setDuration(1000);
        pulseAnimation.setRepeatMode(Animation.REVERSE);

        pulseAnimation.setAnimationListener(new WebAnimationListener(this));

        waitCircle.startAnimation(pulseAnimation);

        webBrowser.setBackgroundColor(Color.TRANSPARENT);
        // Passing true also clears the disk cache, so the page is fetched again on each visit.
        webBrowser.clearCache(true);
        WebSettings webSettings = webBrowser.getSettings();

        if (webSettings != null) {
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            // A wide viewport with overview mode fits the page's width to the screen.
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setSupportZoom(false);
        }

        // Set before loadUrl so the first page's finish and its link clicks reach WebPageClient.
        webBrowser.setWebViewClient(new WebPageClient(this));
        webBrowser.loadUrl(uriString);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            waitCircle.clearAnimation();

            if (pulseAnimation != null) {
                pulseAnimation.cancel();
                pulseAnimation = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
