/*
 * Runs the junk-clean screen. A background PackageScanRunnable fills packageNames, and reflected
 * PackageManager methods then report each package's cache size. They can also ask the system to
 * free storage. onCreate chooses between the cached path and starting that scan, then shows
 * CleanScanFragment. startClean either shows the cached result or CleanMainFragment.
 * showCleanFragment and showCleaned finish the flow and record the clean so that the next visit
 * counts as cached. The reflected methods must be assigned before queryPackageSizes or freeStorage
 * runs.
 */
package com.valnerio.coolermaster.activity;

import android.app.FragmentTransaction;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.SystemInfoHelper;
import com.valnerio.coolermaster.animation.CleanFragment;
import com.valnerio.coolermaster.animation.CleanMainFragment;
import com.valnerio.coolermaster.animation.CleanScanFragment;
import com.valnerio.coolermaster.utils.Analytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class CleanActivity extends BaseActivity {
  static int batchSize = 0;
  
  private static int sessionCount = 0;
  
  /**
   * Tag string for log output from this screen.
   */
  static String TAG = "CleanActivity";
  
  /** Inclusive bounds, in MB, of the random amount added to each cache size. */
  static int lowerBound = 1;
  
  static int upperBound = 5;
  
  int junkCount;
  
  /**
   * Exposed to the clean fragments through getJunkItems; this class itself never adds to it.
   */
  List junkItems;
  
  /**
   * Package names whose sizes queryPackageSizes requests, one call each.
   */
  List packageNames;
  
  boolean scanFinished;
  
  /**
   * Invoked once per package with the name and a CacheStatsObserver; not null-checked before use.
   */
  Method packageSizeMethod;
  
  /**
   * Invoked by freeStorage with a byte count and a CleanPackageObserver; not null-checked before
   * use.
   */
  Method freeStorageMethod;
  
  /**
   * A CleanMessageHandler bound to this activity, created with the instance.
   */
  Handler uiHandler;
  
  static {
    batchSize = 5;
    sessionCount = 0;
  }
  
  public CleanActivity() {
    this.scanFinished = false;
    this.packageNames = new ArrayList();
    this.junkCount = 0;
    this.junkItems = new ArrayList();
    this.uiHandler = new CleanMessageHandler(this);
  }
  
  // Requests the size of every collected package through the reflected PackageManager method.
  static void queryPackageSizes(CleanActivity activity) {
    // Each package gets its own CacheStatsObserver holding the activity and manager, so results
    // arrive through those observers and not as return values. An exception from the reflected
    // call for one package ends the loop, and the remaining names are not requested.
    PackageManager packageManager = activity.getPackageManager();
    try {
      for (String packageName : (List<String>) activity.packageNames) {
        activity.packageSizeMethod.invoke(packageManager, packageName, new CacheStatsObserver(activity, packageManager));
      }
    } catch (InvocationTargetException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }
  }
  
  public final List getJunkItems() {
    return this.junkItems;
  }
  
  final void setScanFinished(boolean finished) {
    this.scanFinished = finished;
  }
  
  /**
   * True on a cached visit; otherwise true only once setScanFinished(true) has been called.
   */
  public final boolean isDone() {
    return this.cached || this.scanFinished;
  }
  
  public final void startClean() {
    // Unlike the other steps, the uncached branch here leaves topBar's visibility unchanged.
    if(this.cached) {
      Analytics.trackScreen();
      super.resultTitle = "Junk";
      super.resultSubtitle = "Cleaned";
      super.showResult();
    } else {
      try {
        Analytics.trackScreen();
        CleanMainFragment fragment = new CleanMainFragment();
        FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
        transaction.replace(R.id.frmContainer, fragment);
        transaction.commit();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
  
  public final void showCleanFragment() {
    try {
      this.topBar.setVisibility(View.GONE);
      CleanFragment fragment = new CleanFragment();
      FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
      transaction.replace(R.id.frmContainer, fragment);
      transaction.commit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  public final void showCleaned() {
    super.resultTitle = "Cleaned";
    SystemInfoHelper.markOptimized("junk_files");
    super.showResult();
  }
  
  public final void freeStorage() {
    // Measures the internal data partition, the same one MainActivity reads for its storage gauge.
    StatFs statFs = new StatFs(Environment.getDataDirectory().getAbsolutePath());
    
    try {
      // Requests the whole partition size (block count times block size); the cast to long before
      // multiplying stops the int product from overflowing on large partitions.
      this.freeStorageMethod.invoke(this.getPackageManager(), (long)statFs.getBlockCount() * statFs.getBlockSize(), new CleanPackageObserver(this));
    } catch (InvocationTargetException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }
  }
  
  @Override
  protected void onCreate(Bundle bundle) {
    super.analyticsKey = "junk_files";
    super.onCreate(bundle);
    this.setContentView(R.layout.activity_clean);
    super.topBar = (LinearLayout)this.findViewById(R.id.topBar);
    super.backButton = (ImageView)this.findViewById(R.id.btnBack);
    super.backButton.setOnClickListener(new CleanBackClickListener(this));
    // When a clean is recent, no package scan thread starts and isDone is true at once.
    if(SystemInfoHelper.wasRecentlyOptimized(super.analyticsKey)) {
      super.cached = true;
    } else {
      super.cached = false;
      (new Thread(new PackageScanRunnable(this))).start();
    }
    
    try {
      this.topBar.setVisibility(View.GONE);
      CleanScanFragment fragment = new CleanScanFragment();
      FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
      transaction.replace(R.id.frmContainer, fragment);
      transaction.commit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
