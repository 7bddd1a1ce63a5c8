/*
 * Runs the battery-saver screen: it shows a scan animation, then either a result screen or the
 * battery fragments, and finally a saved-time result. In onCreate the screen counts as cached if
 * SystemInfoHelper reports a recent battery optimization. Otherwise it starts BatteryInfoRunnable
 * on its own thread, and the battery fields are filled outside this class. Each public step swaps
 * a fragment into frmContainer. isDone lets callers poll until the screen is cached or
 * setResultReady(true) has been called. applyBatterySaver records the optimization, so the next
 * visit within the recent window goes straight to the result.
 */
package com.valnerio.coolermaster.activity;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.SystemInfoHelper;
import com.valnerio.coolermaster.dialog.BaseDialog;
import com.valnerio.coolermaster.animation.BatteryFragment;
import com.valnerio.coolermaster.animation.BatteryOptimizeFragment;
import com.valnerio.coolermaster.animation.BatteryScanFragment;
import com.valnerio.coolermaster.utils.Analytics;

import java.util.ArrayList;
import java.util.List;

public class BatteryActivity extends BaseActivity {
  /**
   * Nothing in this class assigns it after construction; it is read through getBatteryLevel.
   */
  int batteryLevel;
  
  /**
   * Estimated hours left; applyBatterySaver reports 20 percent of it as the time gained.
   */
  double remainingHours;
  
  List items;
  
  /**
   * Passed to SystemInfoHelper when the usage dialog is built.
   */
  List usageItems;
  
  /**
   * Set only through setResultReady; isDone combines it with cached.
   */
  boolean resultReady;
  
  String detail;
  
  public BatteryActivity() {
    this.batteryLevel = 0;
    this.remainingHours = 0D;
    this.items = new ArrayList();
    this.usageItems = new ArrayList();
    this.resultReady = false;
    this.detail = "";
  }
  
  public final int getBatteryLevel() {
    return this.batteryLevel;
  }
  
  public final String getDetail() {
    return this.detail;
  }
  
  public final List getItems() {
    return this.items;
  }
  
  final void setResultReady(boolean ready) {
    this.resultReady = ready;
  }
  
  /**
   * True at once on a cached visit, because no info thread runs then; otherwise false until
   * setResultReady(true) is called.
   */
  public final boolean isDone() {
    return this.cached || this.resultReady;
  }
  
  public final void showBatteryResult() {
    // A recent optimization skips the battery animation and shows the stored result text straight
    // away.
    if(this.cached) {
      Analytics.trackScreen();
      super.resultTitle = "Battery";
      super.resultSubtitle = "Saved";
      super.showResult();
    } else {
      try {
        Analytics.trackScreen();
        // The full-screen fragments hide the top bar.
        this.topBar.setVisibility(View.GONE);
        BatteryFragment fragment = new BatteryFragment();
        FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
        transaction.replace(R.id.frmContainer, fragment);
        transaction.commit();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
  
  /**
   * Builds a cancellable usage dialog from usageItems; if building or showing it throws, the trace
   * is printed and no dialog appears.
   */
  public final void showUsageDialog() {
    try {
      SystemInfoHelper helper = new SystemInfoHelper(this);
      helper.setUsageList(this.usageItems);
      BaseDialog dialog = helper.createBatteryUsageDialog();
      dialog.setCanceledOnTouchOutside(true);
      dialog.setCancelable(true);
      dialog.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  public final void showExtendedFragment() {
    try {
      this.topBar.setVisibility(View.GONE);
      BatteryOptimizeFragment fragment = new BatteryOptimizeFragment();
      FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
      transaction.replace(R.id.frmContainer, fragment);
      transaction.commit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  public final void applyBatterySaver() {
    super.resultTitle = "Extended";
    // The 20 percent is split into whole hours and leftover minutes, e.g. remainingHours 7.5 gives
    // 1.5, so the text is "1H30Min".
    int hours = (int)(this.remainingHours * 0.2D);
    int minutes = (int)((this.remainingHours * 0.2D - hours) * 60.0D);
    super.resultSubtitle = String.format("%dH%dMin", hours, minutes);
    // Recording the key makes wasRecentlyOptimized report true, so a later onCreate takes the
    // cached path.
    SystemInfoHelper.markOptimized("battery_saver");
    super.showResult();
  }
  
  @Override
  protected void onCreate(Bundle bundle) {
    super.analyticsKey = "battery_saver";
    super.onCreate(bundle);
    this.setContentView(R.layout.activity_battery);
    super.topBar = (LinearLayout)this.findViewById(R.id.topBar);
    super.backButton = (ImageView)this.findViewById(R.id.btnBack);
    super.backButton.setOnClickListener(new BatteryBackClickListener(this));
    // The cached decision must come before any fragment calls isDone or showBatteryResult, which
    // both read it.
    if(SystemInfoHelper.wasRecentlyOptimized(super.analyticsKey)) {
      super.cached = true;
    } else {
      super.cached = false;
      (new Thread(new BatteryInfoRunnable(this))).start();
    }
    
    // The scan fragment is shown on both paths, so a cached visit still plays the scan before its
    // result.
    try {
      this.topBar.setVisibility(View.GONE);
      BatteryScanFragment fragment = new BatteryScanFragment();
      FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
      transaction.replace(R.id.frmContainer, fragment);
      transaction.commit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
