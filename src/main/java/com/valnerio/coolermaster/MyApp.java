/*
 * Application class that, when the process starts, publishes itself and a private
 * SharedPreferences file through static getters, runs an integrity check, and installs a
 * crash-logging handler in front of the previous default handler.
 */
package com.valnerio.coolermaster;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.valnerio.coolermaster.utils.Analytics;

public class MyApp extends Application {

	private static Context appContext;

	private static MyApp instance;
	
	private static SharedPreferences prefs;
	
	public static synchronized MyApp getInstance() {
		return instance;
	}
	
	public static SharedPreferences getPrefs(){
		return prefs;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		Analytics.init();
		// Runs after instance is set because the check reads the package name through
		// getInstance(), and it throws when the check fails.
		SystemInfoHelper.verifyPackageIntegrity();
		appContext = this.getApplicationContext();
		prefs = appContext.getSharedPreferences("com.valnerio.coolermaster", MODE_PRIVATE); 
		
		// Captured before replacement so the new handler can forward to it.
		final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.UncaughtExceptionHandler crashLogHandler = new CrashLogHandler(this, defaultHandler);
		Thread.setDefaultUncaughtExceptionHandler(crashLogHandler);
	}
}
