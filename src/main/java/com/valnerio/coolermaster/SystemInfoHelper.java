/*
 * Static helpers that read device state: CPU load from /proc/stat and /proc/<pid>/stat, per-app
 * memory and CPU ticks, total RAM, removable storage, network state and display sizes. The three
 * per-app lists start from ProcessManager's running processes and skip package names containing
 * "com.litetools". The memory and battery lists also keep one entry per app label and only include
 * packages that have a launcher activity. Settings and timestamps go through the SharedPreferences
 * that MyApp creates, so those helpers need MyApp.onCreate to have run first. An instance is used
 * only for the battery dialog: call setUsageList with the result of getBatteryUsageList, then
 * createBatteryUsageDialog.
 */
package com.valnerio.coolermaster;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.valnerio.coolermaster.adapter.BatteryUsageAdapter;
import com.valnerio.coolermaster.dialog.BaseDialog;
import com.valnerio.coolermaster.model.AppInfo;
import com.valnerio.coolermaster.model.AppItem;
import com.valnerio.coolermaster.model.BatteryItem;
import com.valnerio.coolermaster.model.StorageInfo;
import com.valnerio.coolermaster.utils.IntegrityCheckException;
import com.valnerio.coolermaster.utils.ProcessManager;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SystemInfoHelper {

	/**
	 * Context used to inflate the battery dialog and build its adapter.
	 */
	private Context context;
	/**
	 * Raw list of BatteryItem set by setUsageList; createBatteryUsageDialog replaces it with its
	 * top-ten sublist.
	 */
	private List usageList;
	private ListView usageListView;
	
	public static float getScreenWidth(Context c){
		return c.getResources().getDisplayMetrics().widthPixels;
	}
	
	public SystemInfoHelper(Context c){
		this.context = c;
	}
	
	public static float getScreenHeight(Context c){
		return c.getResources().getDisplayMetrics().heightPixels;
	}
	
	public static float dpToPx(Resources res , float dp) {
		final float scale = res.getDisplayMetrics().density;
		// Scales by display density and adds 0.5 without truncating, e.g. 10 dp at density 1.5
		// gives 15.5.
		return (dp * scale + 0.5f);
	}
	
	public static String formatSize(long v) {
		if (v < 1024) return String.format("%d B", v);
		// Binary units, and above 100 the decimal is dropped: 150000 bytes is 146.48 KB and prints
		// "146 KB", while 5000 bytes prints "4.9 KB".
		if (v < 1024 * 1024) return String.format(v/1024f > 100 ? "%.0f KB" : "%.1f KB", (float)v/1024);
		if (v < 1024 * 1024 * 1024) return String.format(v/(1024f * 1024f) > 100 ? "%.0f MB" : "%.1f MB", (float)v/(1024f * 1024f));
		// Anything from 1 GiB up prints in GB with one decimal.
		return String.format("%.1f GB", (float)v/(1024f * 1024f * 1024f));
	}
	
	public static boolean isEmpty(CharSequence text) {
		return text == null || text.length() == 0;
	}
	
	public static boolean isWifiConnected(Context context){
		// Null when there is no Wi-Fi network info, which counts as not connected.
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if(info != null){
			return info.isConnected();
		}else{
			return false;
		}
	}
	
	public static boolean isNetworkConnected(Context ct){
		boolean isConnected = false;
		try {
			ConnectivityManager cm = (ConnectivityManager) ct.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			
			// A network that is still connecting counts as connected, and any failure leaves the
			// result false.
			isConnected = (info != null && info.isConnectedOrConnecting());
			
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return isConnected;
	}
	
	public static List getLaunchableRunningApps(Context context) {
		List<AppInfo> lists = new ArrayList<AppInfo>();
		List<String> apps = new ArrayList<String>();
		List<ProcessManager.Process> processes = ProcessManager.getRunningAppList();
		for(ProcessManager.Process p : processes){
			try {
				// Builds a list of package names with no duplicates.
				if(!p.getPackageName().contains("com.litetools") && !apps.contains(p.getPackageName())){
					apps.add(p.getPackageName());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if(apps.size() > 0){
			PackageManager pm = context.getPackageManager();
			Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
			mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			List<ResolveInfo> resolves = pm.queryIntentActivities(mainIntent, 0);
			// Adds one AppInfo for each launcher activity whose package is running, so a package
			// with two launcher activities appears twice. Nothing is added when no process
			// qualified.
			for(ResolveInfo re : resolves){
				if(apps.contains(re.activityInfo.packageName)){
					AppInfo item = new AppInfo();
					item.setName(re.loadLabel(pm).toString());
					item.setIcon(re.loadIcon(pm));
					lists.add(item);
				}
			}
		}
		// The order comes from AppInfo's own comparison.
		Collections.sort(lists);
		return lists;
	}
	
	public static float getCpuUsage(){
		float totalCpuTime = SystemInfoHelper.getTotalCpuTime();
		float totalIdleTime = SystemInfoHelper.getIdleCpuTime();
		float cpuUsage = 0;
		try {
			Thread.sleep(360);
		} catch (Exception e) {
		}
		float secondTotal = SystemInfoHelper.getTotalCpuTime();
		float secondIdle = SystemInfoHelper.getIdleCpuTime();
		if((secondTotal - totalCpuTime) != 0){
			// Busy time is total minus idle, and usage is the change in busy time over the change
			// in total time across the 360 ms wait. For example, total 1000 and idle 600, then
			// 1100 and 650, gives 100*(450-400)/100 = 50. A zero total change returns 0 instead of
			// dividing.
			cpuUsage = (100 * ( ( secondTotal - secondIdle ) - ( totalCpuTime - totalIdleTime ) ) / ( secondTotal - totalCpuTime ));
		}
		return cpuUsage;
	}
	
	/** Lists the memory used by running apps that have a launcher entry.
	 */
	public static List getMemoryUsageList(Context context){
		List<AppItem> lists = new ArrayList<AppItem>();
		List<String> matchingPackageList= new ArrayList<String>();
		PackageManager pm = context.getPackageManager();
		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null); 
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		List<ResolveInfo> resolves = pm.queryIntentActivities(mainIntent,0);
		for(ResolveInfo resolve : resolves){
			// Each package with a launcher activity is added once.
			if(!matchingPackageList.contains(resolve.activityInfo.packageName)){
				matchingPackageList.add(resolve.activityInfo.packageName);
			}
		}
		ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ProcessManager.Process> processList = ProcessManager.getRunningAppList();
		for(ProcessManager.Process p : processList) {
			try {
				if(!p.getPackageName().contains("com.litetools") && matchingPackageList.contains(p.getPackageName())) {
					ApplicationInfo app = p.getApplicationInfo(context, PackageManager.GET_UNINSTALLED_PACKAGES);
					// Only the first running process found for an app label is measured, and later
					// processes with the same label are skipped.
					boolean check = false;
					for(AppItem apps : lists){
						if(apps.getName().equals(app.loadLabel(pm).toString())){
							check = true;
							break;
						}
					} 
					if(!check){
						Debug.MemoryInfo mi[] = am.getProcessMemoryInfo(new int[]{p.pid});
						// Private dirty memory comes in kB and is scaled to bytes. Zero results
						// are dropped and new entries start selected.
						long value = mi[0].getTotalPrivateDirty() * 1024;	
						if(value > 0){
							AppItem item = new AppItem();
							item.setName(app.loadLabel(pm).toString());
							item.setIcon(app.loadIcon(pm));
							item.setSize(value);
							item.setSelected(true);
							lists.add(item);
						}
					}
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		Collections.sort(lists);
		return lists;
	}
	
	public static long getProcessCpuTime(int pid) {
	    FileInputStream in = null;
	    String cpuInfo = null;
	    try {
	         in = new FileInputStream("/proc/" + pid + "/stat");
	         byte[] re = new byte[1024];
	         ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
	         int len;
	         while ((len = in.read(re)) != -1) {
	             byteStream.write(re, 0, len);
	         }
	         cpuInfo = byteStream.toString();
	         byteStream.close();
	       } catch (Exception exception) {
	       	exception.printStackTrace();
	       } finally {
	       	try {
				in.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
	       }
	     if(cpuInfo == null) return 0;
	     // The fields at indices 13 to 16 are utime, stime, cutime and cstime, so the sum is the
	     // process's CPU ticks including those of waited-for children. An unreadable file or fewer
	     // than 17 fields gives 0.
	     String[] cpuInfos = cpuInfo.split(" ");
	     if(cpuInfos != null && cpuInfos.length >= 17){
	         return parseLongOrZero(cpuInfos[13]) + parseLongOrZero(cpuInfos[14])  + parseLongOrZero(cpuInfos[15]) + parseLongOrZero(cpuInfos[16]);			
	     }
	     return 0;
	}
	
	/**
	 * Maps a non-numeric field to 0 so one bad field does not fail the whole sum.
	 */
	private static long parseLongOrZero(String s) {
		try {
			return Long.parseLong(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
	
	/* Lay tong thoi gian su dung CPU*/
	public static long getTotalCpuTime() {
	    String[] cpuInfos = null;
	    try {
	        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/stat")), 1000);
	        String load = reader.readLine();
	        reader.close();
	        cpuInfos = load.split(" ");
	    } catch (IOException ex) {
	        ex.printStackTrace();
	        return 0;
	    }
	    // The kernel writes "cpu" followed by two spaces, so a single-space split leaves an empty
	    // field at index 1 and puts user ticks at index 2. Indices 2 to 8 are user, nice, system,
	    // idle, iowait, irq and softirq, so idle time is part of this total.
	    long totalCpu = Long.parseLong(cpuInfos[2])
	            + Long.parseLong(cpuInfos[3]) + Long.parseLong(cpuInfos[4])
	            + Long.parseLong(cpuInfos[6]) + Long.parseLong(cpuInfos[5])
	            + Long.parseLong(cpuInfos[7]) + Long.parseLong(cpuInfos[8]);
	    return totalCpu;
	}

	public static long getIdleCpuTime() {
	    String[] cpuInfos = null;
	    try {
	        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/stat")), 1000);
	        String load = reader.readLine();
	        reader.close();
	        cpuInfos = load.split(" ");
	    } catch (IOException ex) {
	        ex.printStackTrace();
	        return 0;
	    }
	 
	    // Index 5 is the idle field of the same line that getTotalCpuTime sums.
	    return cpuInfos[5] == null ? 0 : Long.parseLong(cpuInfos[5]);
	}
	
	/** 
	 * Kills all processes running in the background.
	 */
	public static void killBackgroundApps(Context context) {
		try {
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			List<ProcessManager.Process> processes = ProcessManager.getBackgroundRunningAppList();
			// Each package on the background list is passed to the system in turn. The first
			// exception ends the loop, so packages after it are not asked.
			for (ProcessManager.Process p : processes){
				am.killBackgroundProcesses(p.getPackageName());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/** Records the time the given item was optimized.
	 */
	public static void markOptimized(String packageName){
		SharedPreferences.Editor editor = MyApp.getPrefs().edit();
		// The key is the package name with a fixed prefix, and wasRecentlyOptimized reads the same
		// key.
		editor.putLong("optimized_item_" + packageName, System.currentTimeMillis());
		editor.apply();
	}
	
	public static boolean wasRecentlyOptimized(String packageName){
		long lastTime = MyApp.getPrefs().getLong("optimized_item_" + packageName, 0);
		long difTime = System.currentTimeMillis() - lastTime;
		// The window is three minutes in milliseconds. A package that was never marked reads 0, so
		// the difference is large and the result is false.
		return ((difTime) < 180000);
	}
	
	/** Sets the battery usage items shown by the dialog.
	 */
	public SystemInfoHelper setUsageList(List usageList){
		this.usageList = usageList;
		// Returns this so createBatteryUsageDialog can be called in the same chain.
		return this;
	}
	
	public BaseDialog createBatteryUsageDialog() {
		// Needs setUsageList to have been called first. Any failure while filling the list is
		// caught, and the dialog still gets the layout.
		BaseDialog builder = new BaseDialog(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.dialog_battery_usage, null);
		usageListView = (ListView)layout.findViewById(R.id.listBatteryUsage);
		try {
			long all = 0;
			for(BatteryItem i : (List<BatteryItem>)usageList){
				all+=i.getCpuTime();
			}
			for(BatteryItem i : (List<BatteryItem>)usageList){
				// Each share is the item's CPU ticks over the sum, rounded to two decimals: ticks
				// 300, 100 and 2 give 74.63, 24.88 and 0.5, and the last is then shown as 0.1.
				float power = (float) (i.getCpuTime()*100.0/all);
				power = Math.round(power * 100.0f) / 100f;
				// items below 1% are shown with a minimal share
				if(power < 1){
					power = 0.1f;
				}
				i.setPercent(power);
			}
			// Sorted by BatteryItem's own ordering, then cut to the first ten; the field now holds
			// that sublist.
			Collections.sort(usageList);
			usageList = usageList.subList(0, Math.min(10, usageList.size()));
			BatteryUsageAdapter adapter = new BatteryUsageAdapter(context, R.layout.battery_usage_item, usageList);
			usageListView.setAdapter(adapter);
		} catch (Exception e) {
			e.printStackTrace();
		}
		builder.setContentView(layout);
		return builder;
	}
	
	public static ArrayList getBatteryUsageList(Context context){
		ArrayList<BatteryItem> lists = new ArrayList<BatteryItem>();
		List<String> matchingPackageList= new ArrayList<String>();
		PackageManager pm = context.getPackageManager();
		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null); 
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		List<ResolveInfo> resolves = pm.queryIntentActivities(mainIntent,0);
		for(ResolveInfo resolve : resolves){
			if(!matchingPackageList.contains(resolve.activityInfo.packageName)){
				matchingPackageList.add(resolve.activityInfo.packageName);
			}
		}
		// Uses the same launcher and label filtering as getMemoryUsageList but measures CPU ticks
		// from getProcessCpuTime. Processes with no ticks are dropped, and the list is left
		// unsorted for the dialog to sort.
		List<ProcessManager.Process> processList = ProcessManager.getRunningAppList();
		for(ProcessManager.Process p : processList) {
			try {
				if(!p.getPackageName().contains("com.litetools") && matchingPackageList.contains(p.getPackageName())) {
					ApplicationInfo app = p.getApplicationInfo(context, PackageManager.GET_UNINSTALLED_PACKAGES);
					boolean check = false;
					for(BatteryItem apps : lists){
						if(apps.getName().equals(app.loadLabel(pm).toString())){
							check = true;
							break;
						}
					} 
					if(!check){
						long value = getProcessCpuTime(p.pid);	
						if(value > 0){
							BatteryItem item = new BatteryItem();
							item.setName(app.loadLabel(pm).toString());
							item.setIcon(app.loadIcon(pm));
							item.setCpuTime(value);
							lists.add(item);
						}
					}
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		return lists;
	}
	
	/** Reads the total memory from /proc/meminfo, in bytes.
	 */
	public static long getTotalMemory() {
		BufferedReader reader;
		long totals = 0;
		try {
			reader = new BufferedReader(new FileReader("/proc/meminfo"), 8 * 1024);
			String load = reader.readLine();
			// The first line is "MemTotal:" followed by a value in kB, so index 1 after a
			// whitespace split is that value. Any failure leaves 0.
			String[] array = load.split("\\s+");
			totals = Integer.parseInt(array[1]);
			reader.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return totals * 1024; 
	}
	
	/** Get storage the SD card.
	 */
	public static StorageInfo getExternalStorageInfo() {
		// Returns null unless storage is removable and mounted, and also when StatFs rejects the
		// path.
		if (Environment.isExternalStorageRemovable()) {
			String state = Environment.getExternalStorageState();
			if (state.equals(Environment.MEDIA_MOUNTED)) {
				try {
					StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
					long count = statFs.getBlockCount();
					long len = statFs.getBlockSize();
					long available =  statFs.getAvailableBlocks();
					long free =  statFs.getFreeBlocks();
					
					StorageInfo info = new StorageInfo();
					// Sizes are block counts times block size, computed in long arithmetic.
					info.totalBytes = count*len;
					info.availableBytes = available*len;
					return info;
				} catch (IllegalArgumentException e) {
				}
			} 
		}
		return null;
	}
	
	public static int getTempType(){
		// Defaults to 2 when the setting was never saved.
		return MyApp.getPrefs().getInt("setting_temp_type", 2);
	}
	
	public static void saveTempType(int type){
		SharedPreferences.Editor editor = MyApp.getPrefs().edit();
		editor.putInt("setting_temp_type", type);
		editor.apply();
	}
	
	public static boolean isNotificationEnabled(){
		// Defaults to off when the setting was never saved.
		return MyApp.getPrefs().getBoolean("setting_notification_toggle", false);
	}
	
	public static void saveNotificationToggle(boolean notification){
		SharedPreferences.Editor editor = MyApp.getPrefs().edit();
		editor.putBoolean("setting_notification_toggle", notification);
		editor.apply();
	}
	
	public static void incrementNotificationTimes(){
		SharedPreferences.Editor editor = MyApp.getPrefs().edit();
		// Reads the current count, defaulting to 0, and writes it back plus one.
		editor.putInt("notification_times", MyApp.getPrefs().getInt("notification_times", 0) + 1);
		editor.apply();
	}
	
	public static int getNotificationTimes(){
		return MyApp.getPrefs().getInt("notification_times", 0);
	}
	
	public static void saveLastNotificationTime(){
		SharedPreferences.Editor editor = MyApp.getPrefs().edit();
		editor.putLong("last_notification_time", System.currentTimeMillis());
		editor.apply();
	}
	
	/** Throws if the checksum of the package name does not match the expected value.
	 */
	public static boolean verifyPackageIntegrity() {
        String packageName = MyApp.getInstance().getPackageName();
        // The multiplier is the package name's length plus 2, and the code of each char is
        // multiplied by it and summed. For example, "ab" gives a multiplier of 4 and (97+98)*4 =
        // 780.
        int multiplier = packageName.length() + "*$".length();
        char[] chars = packageName.toCharArray();
        int sum = 0;
        for (char ch : chars) {
            sum += ch * multiplier;
        }
        // Any other total throws IntegrityCheckException, so the method never returns false.
        if (sum != 44242) {
            throw new IntegrityCheckException();
        }
        return true;
    }
}
