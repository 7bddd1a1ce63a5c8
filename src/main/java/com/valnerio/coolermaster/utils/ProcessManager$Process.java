package com.valnerio.coolermaster.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * A running app process read from /proc: its pid and the package that its command line names.
 */
public class ProcessManager$Process {
	public final int pid;
	private final String packageName;

	ProcessManager$Process(int pid, String packageName) {
		this.pid = pid;
		this.packageName = packageName;
	}

	public String getPackageName() {
		return packageName;
	}

	public ApplicationInfo getApplicationInfo(Context context, int flags) throws PackageManager.NameNotFoundException {
		return context.getPackageManager().getApplicationInfo(packageName, flags);
	}
}
