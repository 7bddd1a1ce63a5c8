/*
 * Runs the one-tap memory boost screen. A fan animation plays while, unless phone_booster was
 * optimized recently, OneTapBoostLoadTask runs on a worker thread. The static helpers let the
 * listener and task classes drive the screen: showResult sums memoryItems, may update the text and
 * starts OneTapBoostCleanTask; startReduceAnimation plays reduce_out on cleanView. updateItems
 * records the loaded state in finished. clearView starts disabled, and the screen finishes itself
 * whenever it stops.
 */
package com.valnerio.coolermaster.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.SystemInfoHelper;
import com.valnerio.coolermaster.model.AppItem;
import com.valnerio.coolermaster.utils.Analytics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OneTapBoostActivity extends BaseActivity {
    Animation fanAnimation;
    Animation reduceAnimation;
    Animation pendingAnimation;
    RelativeLayout cleanView;
    LinearLayout mainLayout;
    TextView resultText;
    View clearView;
    /**
     * True when the load was skipped for a recent boost; showResult then does nothing.
     */
    boolean boosted = false;
    /**
     * Set through updateItems, or directly in onCreate when the load is skipped.
     */
    boolean finished = false;

    private ImageView cleanFan;

    /**
     * Raw list; showResult casts each entry to AppItem, so only AppItem objects may be stored.
     */
    List memoryItems = new ArrayList();
    /**
     * Changed only through incrementCounter.
     */
    private int counter = 0;

    /**
     * Pre-increment, so the first call returns 1 and the stored value matches the returned one.
     */
    static int incrementCounter(OneTapBoostActivity activity) {
        return ++activity.counter;
    }

    // Shows the freed amount when it exceeds 5 MB, then continues on a background thread
    static void showResult(OneTapBoostActivity activity) {
        try {
            if (!activity.boosted) {
                Iterator iterator = activity.memoryItems.iterator();
                long totalSize = 0L;
                while (iterator.hasNext()) {
                    totalSize = ((AppItem) iterator.next()).getSize() + totalSize;
                }
                // Sizes are truncated to whole megabytes, and only more than 5 updates the text.
                // For example, 6291456 bytes is 6 and shows, while 5767168 is 5 and keeps the
                // layout's text.
                if ((int) (totalSize / 1024L / 1024L) > 5) {
                    int sizeInMb = (int) (totalSize / 1024L / 1024L);
                    activity.resultText.setText(Html.fromHtml(String.format(activity.getResources()
                            .getString(R.string.shortcut_result), activity.memoryItems.size(), sizeInMb)));
                }
                // The clean task starts whether or not the text was changed.
                new Thread(new OneTapBoostCleanTask(activity)).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void startReduceAnimation(OneTapBoostActivity activity) {
        activity.reduceAnimation = AnimationUtils.loadAnimation(activity, R.anim.reduce_out);
        // OneTapBoostZoomListener receives this animation's callbacks.
        activity.reduceAnimation.setAnimationListener(new OneTapBoostZoomListener(activity));
        activity.cleanView.startAnimation(activity.reduceAnimation);
    }

    final void updateItems(boolean loaded) {
        finished = loaded;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_tap_boost);
        Analytics.track(this);

        clearView = findViewById(R.id.clear_view);
        mainLayout = (LinearLayout) findViewById(R.id.main_layout);

        resultText = (TextView) findViewById(R.id.result_text);

        cleanView = (RelativeLayout) findViewById(R.id.clean_view);
        cleanFan = (ImageView) findViewById(R.id.clean_fan);

        clearView.setEnabled(false);

        // On this path memoryItems stays empty and boosted is true, so showResult does nothing.
        if (SystemInfoHelper.wasRecentlyOptimized("phone_booster")) {
            boosted = true;
            finished = true;
        } else {
            boosted = false;
            (new Thread(new OneTapBoostLoadTask(this))).start();
        }

        clearView.setOnClickListener(new OneTapBoostBackClickListener(this));

        fanAnimation = AnimationUtils.loadAnimation(this, R.anim.fan_boost);

        // OneTapBoostAnimationListener receives the fan animation's callbacks.
        fanAnimation.setAnimationListener(new OneTapBoostAnimationListener(this));

        cleanFan.startAnimation(fanAnimation);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Views are cleared first, then each animation is cancelled and its reference dropped. The
        // null checks cover animations that were never created, such as reduceAnimation when the
        // shrink never started.
        try {
            cleanFan.clearAnimation();

            cleanView.clearAnimation();

            mainLayout.clearAnimation();

            if (fanAnimation != null) {
                fanAnimation.cancel();
                fanAnimation = null;
            }

            if (reduceAnimation != null) {
                reduceAnimation.cancel();
                reduceAnimation = null;
            }

            if (pendingAnimation != null) {
                pendingAnimation.cancel();
                pendingAnimation = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        try {
            super.onStop();

            // Leaving the screen by any route ends it, so coming back creates a new activity and
            // runs onCreate again.
            finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
