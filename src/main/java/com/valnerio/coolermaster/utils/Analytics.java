/*
 * Static logging calls with no state: each method writes one debug line naming the call and, where
 * given, the simple class name of the context or activity or the view's toString().
 */
package com.valnerio.coolermaster.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the analytics service, which is not rebuilt here: each call only writes a Logcat
 * line under the tag "Analytics".
 */
public final class Analytics {
	private static final String TAG = "Analytics";

	/**
	 * Private, so the class is only used through its static methods.
	 */
	private Analytics() {
	}

	public static void init() {
		Log.d(TAG, "init");
	}

	public static void init(Context context) {
		Log.d(TAG, "init " + context.getClass().getSimpleName());
	}

	public static void track(Activity activity) {
		Log.d(TAG, "track " + activity.getClass().getSimpleName());
	}

	public static void trackScreen() {
		Log.d(TAG, "trackScreen");
	}

	public static void trackView(View view) {
		Log.d(TAG, "trackView " + view);
	}

	public static void logView(View view) {
		Log.d(TAG, "logView " + view);
	}
}
