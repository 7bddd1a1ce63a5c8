/*
 * Logs the message of every uncaught throwable under the tag "Error Crash", then passes the same
 * thread and throwable to the handler it was built with, so normal crash handling still runs.
 */
package com.valnerio.coolermaster;

import android.util.Log;

@SuppressWarnings("unused")
final class CrashLogHandler implements Thread.UncaughtExceptionHandler {

	private Thread.UncaughtExceptionHandler defaultHandler;

	CrashLogHandler(MyApp myApp, Thread.UncaughtExceptionHandler defaultHandler) {
		this.defaultHandler = defaultHandler;
	}

	@Override
	public final void uncaughtException(Thread t, Throwable e) {
		Log.e("Error Crash", String.valueOf(e.getMessage()));
		defaultHandler.uncaughtException(t, e);
	}

}
