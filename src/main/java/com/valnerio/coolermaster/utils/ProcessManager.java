/*
 * Scans the numeric directories of /proc, reads each one's cmdline file and keeps the processes
 * whose first argument, cut at a colon, matches PACKAGE_NAME. The list follows listFiles order,
 * which is unspecified, and the background variant drops this app by exact match.
 */
package com.valnerio.coolermaster.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.valnerio.coolermaster.MyApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Lists app processes from /proc. A process is an app process when the first argument of its
 * command line is a package name; a secondary process ("pkg:remote") counts for its package.
 */
public final class ProcessManager {
	/**
	 * Needs at least two dot-separated parts, each starting with a letter:
	 * "com.valnerio.coolermaster" matches, but "system_server" and "/system/bin/sh" do not.
	 */
	private static final Pattern PACKAGE_NAME = Pattern.compile("[A-Za-z][A-Za-z0-9_]*(\\.[A-Za-z][A-Za-z0-9_]*)+");

	private ProcessManager() {
	}

	/**
	 * A running app process read from /proc: its pid and the package that its command line names.
	 */
	public static class Process {
		public final int pid;
		private final String packageName;

		Process(int pid, String packageName) {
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

	public static List<Process> getRunningAppList() {
		List<Process> processes = new ArrayList<Process>();
		File[] dirs = new File("/proc").listFiles();
		// listFiles returns null when /proc cannot be listed, which gives an empty list.
		if (dirs == null) {
			return processes;
		}
		for (File dir : dirs) {
			String name = dir.getName();
			// Only numeric names are process directories; entries such as "self" or "meminfo" are
			// skipped.
			if (!name.matches("\\d+")) {
				continue;
			}
			String packageName = readPackageName(new File(dir, "cmdline"));
			if (packageName != null) {
				processes.add(new Process(Integer.parseInt(name), packageName));
			}
		}
		return processes;
	}

	/** The app processes of other apps than this one. */
	public static List<Process> getBackgroundRunningAppList() {
		String ownPackage = MyApp.getInstance().getPackageName();
		List<Process> processes = new ArrayList<Process>();
		for (Process p : getRunningAppList()) {
			// Because colon suffixes were already cut off, this app's secondary processes are
			// dropped too.
			if (!p.getPackageName().equals(ownPackage)) {
				processes.add(p);
			}
		}
		return processes;
	}

	private static String readPackageName(File cmdline) {
		// Only the first 512 bytes are read, so a longer first argument is taken as cut at 512
		// bytes.
		byte[] buffer = new byte[512];
		int length;
		try (FileInputStream in = new FileInputStream(cmdline)) {
			// read returns -1 for an empty command line, as kernel threads have; the loop then
			// leaves end at 0, and the empty string fails the pattern.
			length = in.read(buffer);
		} catch (IOException e) {
			// The process ended or its command line is not readable.
			return null;
		}
		int end = 0;
		// Arguments are separated by NUL bytes, so stopping at the first one gives the first
		// argument.
		while (end < length && buffer[end] != 0) {
			end++;
		}
		String first = new String(buffer, 0, end);
		int colon = first.indexOf(':');
		// For example, "com.valnerio.coolermaster:remote" becomes "com.valnerio.coolermaster".
		if (colon >= 0) {
			first = first.substring(0, colon);
		}
		return PACKAGE_NAME.matcher(first).matches() ? first : null;
	}
}
