/*
 * Shows a reminder screen whose uninstall_title text is filled with a random megabyte figure.
 * clearView starts disabled. UninstallAnimationListener enables it when the slide-in animation,
 * started in each onResume, ends. A tap on clearView goes back, and a tap on mainLayout opens
 * MainActivity. The screen finishes whenever it stops.
 */
package com.valnerio.coolermaster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnerio.coolermaster.R;

public class UninstallRemindActivity extends BaseActivity {
    private LinearLayout mainLayout;
    private TextView resultText;
    private Animation slideAnimation;
    View clearView;
    /**
     * Inclusive bounds, in megabytes, for the random figure below.
     */
    private static int upperBound = 147;
    private static int lowerBound = 68;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_uninstall_remind);

        Intent intent = getIntent();

        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("bundle");

            if (bundle != null) {
                bundle.getString("package", "");
            }
        }

        clearView = findViewById(R.id.clear_view);
        mainLayout = (LinearLayout) findViewById(R.id.main_layout);

        resultText = (TextView) findViewById(R.id.result_text);

        // Math.random() lies in [0,1), so residualMb runs from 68 to 147 inclusive. For example,
        // 68 + 0.999 * 80 = 147.9, which truncates to 147.
        int residualMb = (int) (lowerBound + Math.random() * (upperBound - lowerBound + 1));

        resultText.setText(Html.fromHtml(String.format(getResources().getString(R.string.uninstall_title), residualMb)));

        // It stays disabled until the slide-in animation ends.
        clearView.setEnabled(false);

        clearView.setOnClickListener(new UninstallBackClickListener(this));

        mainLayout.setOnClickListener(new UninstallMainClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            if (slideAnimation != null) {
                slideAnimation.cancel();
                slideAnimation = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new animation is made on each resume and replaces the reference that onDestroy
        // cancels.
        slideAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_bottom);

        slideAnimation.setAnimationListener(new UninstallAnimationListener(this));

        mainLayout.startAnimation(slideAnimation);
    }

    @Override
    protected void onStop() {
        try {
            super.onStop();

            // Leaving the screen by any route ends it, so it is never resumed from the back stack.
            finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
