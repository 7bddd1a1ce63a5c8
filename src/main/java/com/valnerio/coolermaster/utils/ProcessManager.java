package com.valnerio.coolermaster.utils;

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
	private static final Pattern PACKAGE_NAME = Pattern.compile("[A-Za-z][A-Za-z0-9_]*(\\.[A-Za-z][A-Za-z0-9_]*)+");

	private ProcessManager() {
	}

	public static List<ProcessManager$Process> getRunningAppList() {
		List<ProcessManager$Process> processes = new ArrayList<ProcessManager$Process>();
		File[] dirs = new File("/proc").listFiles();
		if (dirs == null) {
			return processes;
		}
		for (File dir : dirs) {
			String name = dir.getName();
			if (!name.matches("\\d+")) {
				continue;
			}
			String packageName = readPackageName(new File(dir, "cmdline"));
			if (packageName != null) {
				processes.add(new ProcessManager$Process(Integer.parseInt(name), packageName));
			}
		}
		return processes;
	}

	/** The app processes of other apps than this one. */
	public static List<ProcessManager$Process> getBackgroundRunningAppList() {
		String ownPackage = MyApp.getInstance().getPackageName();
		List<ProcessManager$Process> processes = new ArrayList<ProcessManager$Process>();
		for (ProcessManager$Process p : getRunningAppList()) {
			if (!p.getPackageName().equals(ownPackage)) {
				processes.add(p);
			}
		}
		return processes;
	}

	private static String readPackageName(File cmdline) {
		byte[] buffer = new byte[512];
		int length;
		try (FileInputStream in = new FileInputStream(cmdline)) {
			length = in.read(buffer);
		} catch (IOException e) {
			// The process ended or its command line is not readable.
			return null;
		}
		int end = 0;
		while (end < length && buffer[end] != 0) {
			end++;
		}
		String first = new String(buffer, 0, end);
		int colon = first.indexOf(':');
		if (colon >= 0) {
			first = first.substring(0, colon);
		}
		return PACKAGE_NAME.matcher(first).matches() ? first : null;
	}
}
