/*
 * Runs the CPU-cooler screen. onCreate starts CoolerTempRefreshTask on a thread unless a recent
 * cooling makes the screen cached, then shows ScanFragment. startCooling either shows the cached
 * result or CoolerFragment. showCoolerFragment swaps in OptimizeFragment. applyCooling builds the
 * drop text from the current temperature, records the cooling and shows the result.
 */
package com.valnerio.coolermaster.activity;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.SystemInfoHelper;
import com.valnerio.coolermaster.animation.CoolerFragment;
import com.valnerio.coolermaster.animation.OptimizeFragment;
import com.valnerio.coolermaster.animation.ScanFragment;
import com.valnerio.coolermaster.utils.Analytics;

import java.util.ArrayList;
import java.util.List;

public class CoolerActivity extends BaseActivity {
  List runningApps;
  
  boolean resultReady;
  
  /**
   * Not assigned in this class after construction; read by getTemperature and by applyCooling.
   */
  int temperature;
  
  public CoolerActivity() {
    this.temperature = 0;
    this.runningApps = new ArrayList();
    this.resultReady = false;
  }
  
  public final int getTemperature() {
    return this.temperature;
  }
  
  public final List getRunningApps() {
    return this.runningApps;
  }
  
  final void setResultReady(boolean ready) {
    this.resultReady = ready;
  }
  
  /**
   * True at once on a cached visit; otherwise false until setResultReady(true) is called.
   */
  public final boolean isDone() {
    return this.cached || this.resultReady;
  }
  
  public final void startCooling() {
    // A recent cooling skips the animation and shows the fixed "CPU" / "Optimized" text.
    if(this.cached) {
      Analytics.trackScreen();
      super.resultTitle = "CPU";
      super.resultSubtitle = "Optimized";
      super.showResult();
    } else {
      try {
        Analytics.trackScreen();
        this.topBar.setVisibility(View.GONE);
        CoolerFragment fragment = new CoolerFragment();
        FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
        transaction.replace(R.id.frmContainer, fragment);
        transaction.commit();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
  
  public final void showCoolerFragment() {
    try {
      this.topBar.setVisibility(View.GONE);
      OptimizeFragment fragment = new OptimizeFragment();
      FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
      transaction.replace(R.id.frmContainer, fragment);
      transaction.commit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  public final void applyCooling() {
    super.resultTitle = "Dropped";
    double random = Math.random();
    // The drop is a tenth of the temperature plus a random 1 to under 6, truncated. At 40 this
    // gives 4 + [0,5) + 1, so 5 to 9; at 0 it gives 1 to 5.
    int dropped = (int)(this.temperature * 0.1D + random * 5D + 1D);
    // Type 1 adds a Celsius unit; any other type shows only the degree sign.
    if(SystemInfoHelper.getTempType() == 1) {
      super.resultSubtitle = String.format("%d °C", dropped);
    } else {
      super.resultSubtitle = String.format("%d °", dropped);
    }
    
    // Stores the cooling as recent, so the next visit takes the cached branch in onCreate.
    SystemInfoHelper.markOptimized("cpu_cooler");
    super.showResult();
  }
  
  @Override
  protected void onCreate(Bundle bundle) {
    super.analyticsKey = "cpu_cooler";
    super.onCreate(bundle);
    this.setContentView(R.layout.activity_cooler);
    super.topBar = (LinearLayout)this.findViewById(R.id.topBar);
    super.backButton = (ImageView)this.findViewById(R.id.btnBack);
    super.backButton.setOnClickListener(new CoolerBackClickListener(this));
    // The cached choice must be made before the fragments call isDone or startCooling.
    if(SystemInfoHelper.wasRecentlyOptimized(super.analyticsKey)) {
      super.cached = true;
    } else {
      super.cached = false;
      (new Thread(new CoolerTempRefreshTask(this))).start();
    }
    
    try {
      this.topBar.setVisibility(View.GONE);
      ScanFragment fragment = new ScanFragment();
      FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
      transaction.replace(R.id.frmContainer, fragment);
      transaction.commit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
