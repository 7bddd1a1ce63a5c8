/*
 * Runs the phone-booster screen, following the same flow as the other feature screens. onCreate
 * marks the screen cached after a recent boost; otherwise it fills runningApps through
 * BoostInfoRunnable on a background thread. In both cases it then shows BoostScanFragment.
 * startBoost either jumps to the cached result or shows BoostMainFragment. showBoostFragment swaps
 * in the optimize animation, and showBoosted records the boost and shows the result.
 */
package com.valnerio.coolermaster.activity;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.SystemInfoHelper;
import com.valnerio.coolermaster.animation.BoostMainFragment;
import com.valnerio.coolermaster.animation.BoostOptimizeFragment;
import com.valnerio.coolermaster.animation.BoostScanFragment;
import com.valnerio.coolermaster.utils.Analytics;

import java.util.ArrayList;
import java.util.List;

public class BoostActivity extends BaseActivity {
  /**
   * Not filled by this class; exposed through getRunningApps for the boost fragments.
   */
  List runningApps;
  
  boolean resultReady;
  
  public BoostActivity() {
    this.runningApps = new ArrayList();
    this.resultReady = false;
  }
  
  public final List getRunningApps() {
    return this.runningApps;
  }
  
  final void setResultReady(boolean ready) {
    this.resultReady = ready;
  }
  
  /**
   * Lets a fragment poll until the background scan finishes, or answers true at once when the
   * screen is cached.
   */
  public final boolean isDone() {
    return this.cached || this.resultReady;
  }
  
  public final void startBoost() {
    // On a cached visit no list was gathered, so the fixed "RAM" / "Freed" text is shown instead
    // of the animation.
    if(this.cached) {
      Analytics.trackScreen();
      super.resultTitle = "RAM";
      super.resultSubtitle = "Freed";
      super.showResult();
    } else {
      try {
        Analytics.trackScreen();
        this.topBar.setVisibility(View.GONE);
        BoostMainFragment fragment = new BoostMainFragment();
        FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
        transaction.replace(R.id.frmContainer, fragment);
        transaction.commit();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
  
  public final void showBoostFragment() {
    try {
      this.topBar.setVisibility(View.GONE);
      BoostOptimizeFragment fragment = new BoostOptimizeFragment();
      FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
      transaction.replace(R.id.frmContainer, fragment);
      transaction.commit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Sets only the title, so resultSubtitle keeps whatever value it held before.
   */
  public final void showBoosted() {
    super.resultTitle = "Freed";
    // Stores the boost as recent, so the next onCreate within that window takes the cached branch.
    SystemInfoHelper.markOptimized("phone_booster");
    super.showResult();
  }
  
  @Override
  protected void onCreate(Bundle bundle) {
    super.analyticsKey = "phone_booster";
    super.onCreate(bundle);
    this.setContentView(R.layout.activity_boost);
    super.topBar = (LinearLayout)this.findViewById(R.id.topBar);
    super.backButton = (ImageView)this.findViewById(R.id.btnBack);
    super.backButton.setOnClickListener(new BoostBackClickListener(this));
    // The flag is set before the scan fragment is committed, so isDone is already correct when
    // that fragment first queries it.
    if(SystemInfoHelper.wasRecentlyOptimized(super.analyticsKey)) {
      super.cached = true;
    } else {
      super.cached = false;
      (new Thread(new BoostInfoRunnable(this))).start();
    }
    
    try {
      this.topBar.setVisibility(View.GONE);
      BoostScanFragment fragment = new BoostScanFragment();
      FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
      transaction.replace(R.id.frmContainer, fragment);
      transaction.commit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
