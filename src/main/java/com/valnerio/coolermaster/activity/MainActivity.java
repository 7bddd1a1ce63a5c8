/*
 * Hosts the home screen: two arc gauges for RAM and storage use, and buttons that open the four
 * feature screens and settings. onCreate binds the views and starts the push services. On first
 * run it also asks the launcher for a one-tap-boost shortcut. Each onResume re-enables the
 * buttons, measures memory and storage, and starts two Timers whose tasks move the gauges toward
 * the measured percentages. onDestroy cancels those timers. A static flag, reset by a scheduled
 * task, makes a second back press within two seconds exit the process.
 */
package com.valnerio.coolermaster.activity;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valnerio.coolermaster.MyApp;
import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.SystemInfoHelper;
import com.valnerio.coolermaster.model.StorageInfo;
import com.valnerio.coolermaster.service.LocalPushService;
import com.valnerio.coolermaster.service.NotificationService;
import com.valnerio.coolermaster.utils.Analytics;
import com.github.lzyzsd.circleprogress.ArcProgress;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity implements View.OnClickListener {
  /**
   * Static, so it is shared by every instance of this activity; true between the first back press
   * and the run of MainFlagResetTask.
   */
  static Boolean exitPressed;
  
  private FloatingActionButton batteryButton;
  
  private FloatingActionButton boosterButton;
  
  private FloatingActionButton cleanButton;
  
  private FloatingActionButton coolerButton;
  
  ArcProgress ramProgress;
  
  /**
   * Drives RamProgressTask; replaced on every onResume and cancelled in onDestroy.
   */
  Timer ramTimer;
  
  private ImageView settingsButton;
  
  ArcProgress storageProgress;
  
  /**
   * Drives StorageProgressTask, with the same lifecycle as ramTimer.
   */
  Timer storageTimer;
  
  private TextView storageText;
  
  static {
    MainActivity.exitPressed = false;
  }
  
  /**
   * Each feature screen is started with a nested bundle marking the main screen as its entrance.
   */
  private void startFeature(Class activityClass) {
    Intent intent = new Intent(this, activityClass);
    Bundle extras = new Bundle();
    extras.putString("optimize_bunlde_field_entrance", "entrance_main");
    intent.putExtra("optimize_bunlde_key", extras);
    this.startActivity(intent);
  }
  
  @Override
  public void onBackPressed() {
    // A press while the flag is still set finishes the activity and ends the process with
    // System.exit.
    if(MainActivity.exitPressed.booleanValue()) {
      this.finish();
      System.exit(0);
    } else {
      MainActivity.exitPressed = true;
      Toast.makeText(this, this.getText(R.string.press_2_exit), Toast.LENGTH_SHORT).show();
      // MainFlagResetTask runs once on a fresh Timer after 2000 ms.
      TimerTask resetTask = new MainFlagResetTask(this);
      (new Timer()).schedule(resetTask, 2000L);
    }
  }
  
  @Override
  public void onClick(View view) {
    // Disabling the tapped button stops repeated taps from starting a screen twice; onResume
    // enables all five again.
    view.setEnabled(false);
    switch(view.getId()) {
    default:
      break;
    case R.id.btnBooster:
      this.startFeature(BoostActivity.class);
      break;
    case R.id.btnBattery:
      this.startFeature(BatteryActivity.class);
      break;
    case R.id.btnClean:
      this.startFeature(CleanActivity.class);
      break;
    case R.id.btnCooler:
      this.startFeature(CoolerActivity.class);
      break;
    case R.id.btnSetting:
      Intent intent = new Intent(this, SettingActivity.class);
      this.startActivity(intent);
      break;
    }
  }
  
  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    this.setContentView(R.layout.activity_main);
    // Runs before Analytics.init and any view binding.
    SystemInfoHelper.verifyPackageIntegrity();
    Analytics.init(this);
    this.settingsButton = (ImageView)this.findViewById(R.id.btnSetting);
    this.storageProgress = (ArcProgress)this.findViewById(R.id.storageArcProgress);
    this.storageText = (TextView) findViewById(R.id.txtStorageCapacity);
    this.ramProgress = (ArcProgress)this.findViewById(R.id.ramArcProgress);
    // ArcProgress places its bottom label from its width when measured, which is 0 before the first
    // layout; measuring the gauges again once laid out draws the labels inside them.
    this.ramProgress.post(this.ramProgress::requestLayout);
    this.storageProgress.post(this.storageProgress::requestLayout);
    this.cleanButton = (FloatingActionButton)this.findViewById(R.id.btnClean);
    this.boosterButton = (FloatingActionButton)this.findViewById(R.id.btnBooster);
    this.coolerButton = (FloatingActionButton)this.findViewById(R.id.btnCooler);
    this.batteryButton = (FloatingActionButton)this.findViewById(R.id.btnBattery);
    this.settingsButton.setOnClickListener(this);
    this.cleanButton.setOnClickListener(this);
    this.boosterButton.setOnClickListener(this);
    this.coolerButton.setOnClickListener(this);
    this.batteryButton.setOnClickListener(this);
    try {
      LocalPushService.start(this);
      // The notification service starts only when SystemInfoHelper reports notifications enabled;
      // an exception from either service start is printed and onCreate carries on.
      if(SystemInfoHelper.isNotificationEnabled()) {
        NotificationService.start(this);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    
    // The flag is stored before the broadcast is sent, so the shortcut request goes out at most
    // once per stored preferences.
    boolean hasShortcut = MyApp.getPrefs().getBoolean("has_add_boost_shortcut", false);
    if(!hasShortcut) {
      SharedPreferences.Editor editor = MyApp.getPrefs().edit();
      editor.putBoolean("has_add_boost_shortcut", true);
      editor.apply();
      Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
      Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(this, R.drawable.ic_boost_shortcut);
      // The "duplicate" extra is set to false in the shortcut request.
      shortcutIntent.putExtra("duplicate", false);
      shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
      String shortcutName = this.getResources().getString(R.string.one_tap_boost);
      shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortcutName);
      // Tapping the shortcut opens OneTapBoostActivity.
      Intent launchIntent = new Intent();
      launchIntent.setClass(this, OneTapBoostActivity.class);
      launchIntent.setAction(Intent.ACTION_MAIN);
      shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent);
      this.sendBroadcast(shortcutIntent);
    }
  }
  
  @Override
  protected void onDestroy() {
    if(this.ramTimer != null) {
      this.ramTimer.cancel();
    }
    if(this.storageTimer != null) {
      this.storageTimer.cancel();
    }
    super.onDestroy();
  }
  
  @Override
  protected void onResume() {
    super.onResume();
    this.settingsButton.setEnabled(true);
    this.cleanButton.setEnabled(true);
    this.boosterButton.setEnabled(true);
    this.coolerButton.setEnabled(true);
    this.batteryButton.setEnabled(true);
    // A resume before the gauges reach their values stops the earlier counts first.
    if(this.ramTimer != null) {
      this.ramTimer.cancel();
    }
    if(this.storageTimer != null) {
      this.storageTimer.cancel();
    }
    this.ramTimer = new Timer();
    this.storageTimer = new Timer();
    ActivityManager activityManager = (ActivityManager)this.getSystemService(ACTIVITY_SERVICE);
    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
    activityManager.getMemoryInfo(memoryInfo);
    long available = memoryInfo.availMem;
    long total = SystemInfoHelper.getTotalMemory();
    // RAM use is total minus available, e.g. 4 GB total and 1 GB available gives 3 GB used, so the
    // gauge target is 75.
    long used = total - available;
    this.ramProgress.setProgress(0);
    TimerTask progressTask = new RamProgressTask(this, (double)used / (double)total * 100.0D);
    // The tasks start 50 ms after this call and then repeat every 20 ms.
    this.ramTimer.schedule(progressTask, 50L, 20L);
    StorageInfo externalInfo = SystemInfoHelper.getExternalStorageInfo();
    StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
    long blockSize = statFs.getBlockSize();
    long blockCount = statFs.getBlockCount();
    long availableBlocks = statFs.getAvailableBlocks();
    StorageInfo internalInfo = new StorageInfo();
    internalInfo.totalBytes = blockSize * blockCount;
    internalInfo.availableBytes = blockSize * availableBlocks;
    // With external storage present, both volumes are added together. Without it, only the data
    // partition counts.
    if(externalInfo != null) {
      long externalAvailable = externalInfo.availableBytes;
      available = externalAvailable + internalInfo.availableBytes;
      total = externalInfo.totalBytes + internalInfo.totalBytes;
      used = total - available;
    } else {
      used = internalInfo.totalBytes - internalInfo.availableBytes;
      total = internalInfo.totalBytes;
    }
    
    if(SystemInfoHelper.wasRecentlyOptimized("junk_files")) {
      // After a recent junk clean, the shown usage drops by a tenth, e.g. 50 GB used becomes 45
      // GB. The compound assignment truncates the result back to long.
      used *= 0.9D;
    }
    
    progressTask = new StorageProgressTask(this, (double)used / (double)total * 100.0D);
    // The text shows the same used and total values the storage gauge targets.
    this.storageText.setText(SystemInfoHelper.formatSize(used)+"/"+SystemInfoHelper.formatSize(total));
    this.storageProgress.setProgress(0);
    this.storageTimer.schedule(progressTask, 50L, 20L);
  }
}
