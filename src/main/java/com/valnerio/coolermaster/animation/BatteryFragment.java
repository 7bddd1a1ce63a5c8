/*
 * Shows the battery screen's app list and charge animation. onCreateView inflates the layout and
 * finds the views; onActivityCreated, which the fragment lifecycle runs afterwards, reads the
 * hosting BatteryActivity's items. With none, it hands off to the activity's result screen;
 * otherwise it animates the circle progress bar up to the battery level, shows the time-left
 * detail, lays the app icons out five per table row and shows the count. Both paths then attach
 * the save and rank click listeners.
 */
package com.valnerio.coolermaster.animation;

import android.animation.ValueAnimator;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.SystemInfoHelper;
import com.valnerio.coolermaster.activity.BatteryActivity;
import com.valnerio.coolermaster.model.AppInfo;
import com.valnerio.coolermaster.utils.Analytics;
import com.valnerio.coolermaster.utils.FontType;
import com.valnerio.coolermaster.utils.FontUtils;
import com.dinuscxj.progressbar.CircleProgressBar;

import java.util.List;

public final class BatteryFragment extends Fragment {
    BatteryActivity activity;
    Context context;
    CircleProgressBar progressBar;
    TextView percentText;
    private ImageView rankButton;
    private LinearLayout saveButton;
    private TableLayout appsTable;
    private TextView appsNumText;
    private View root;
    private TextView timeLeftText;

    public BatteryFragment() {
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.context = getActivity();
        this.activity = (BatteryActivity) getActivity();
        // percentText is already set here because onCreateView has run.
        FontUtils.applyFont(this.context, new TextView[]{this.percentText}, FontType.CM_FONT);
        try {
            List<AppInfo> items = this.activity.getItems();
            // Labels the result screen Battery and Saved; the table, animation and count are
            // skipped, but the listeners below are still set.
            if (items.size() == 0) {
                this.activity.setCategoryLabel("Battery");
                this.activity.setResultLabel("Saved");
                this.activity.showResult();
            } else {
                this.appsTable.setStretchAllColumns(true);
                // Animates from 0 to the battery level in 1 second; each frame goes to
                // ProgressUpdateListener.
                ValueAnimator valueAnimator = ValueAnimator.ofInt(0, this.activity.getBatteryLevel());
                valueAnimator.addUpdateListener(new ProgressUpdateListener(this));
                valueAnimator.setDuration(1000);
                valueAnimator.start();
                this.timeLeftText.setText(this.activity.getDetail());
                // Each cell is square, a fifth of the screen width: a width of 1080 gives 216.
                int iconSize = (int) (SystemInfoHelper.getScreenWidth(this.context) / 5.0f);
                TableRow.LayoutParams params = new TableRow.LayoutParams();
                params.width = iconSize;
                params.height = iconSize;
                // Five app icons per table row
                int rows = items.size() / 5;
                // Rounds the row count up: 12 apps give 12 / 5 = 2, and 2 * 5 < 12 makes it 3.
                if (rows * 5 < items.size()) {
                    rows++;
                }
                for (int i = 0; i < rows; i++) {
                    TableRow row = new TableRow(this.context);
                    for (int j = 0; j < 5; j++) {
                        int index = (i * 5) + j;
                        // Skips cells past the list in the last row: with 12 apps, row 2 covers
                        // indices 10 to 14 and adds only 10 and 11.
                        if (index < items.size()) {
                            // Inflated without a parent, so the shared params passed to addView
                            // set each cell's size.
                            View itemView = LayoutInflater.from(this.context).inflate(R.layout.tb_app_item, null);
                            ((ImageView) itemView.findViewById(R.id.appIcon)).setImageDrawable(items.get(index).getIcon());
                            row.addView(itemView, params);
                        }
                    }
                    // Each row spans the table width and is one icon tall.
                    this.appsTable.addView(row,
                            new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, iconSize));
                }
                this.appsNumText.setText(String.format(getResources().getString(R.string.num_apps_format), items.size()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.saveButton.setOnClickListener(new BatterySaveListener(this));
        this.rankButton.setOnClickListener(new BatteryUsageClickListener(this));
        Analytics.logView(getView());
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to container here; the fragment framework adds the returned view itself.
        this.root = inflater.inflate(R.layout.fragment_battery_main, container, false);
        this.progressBar = (CircleProgressBar) this.root.findViewById(R.id.circleProgressBar);
        this.percentText = (TextView) this.root.findViewById(R.id.txtPercent);
        this.timeLeftText = (TextView) this.root.findViewById(R.id.txtTimeLeftNote);
        this.appsNumText = (TextView) this.root.findViewById(R.id.txtAppsNum);
        this.appsTable = (TableLayout) this.root.findViewById(R.id.tbApps);
        this.saveButton = (LinearLayout) this.root.findViewById(R.id.btnSave);
        this.rankButton = (ImageView) this.root.findViewById(R.id.btnRank);
        return this.root;
    }
}
