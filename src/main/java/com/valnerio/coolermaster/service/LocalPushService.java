/*
 * Sets up two jobs in onCreate and tears both down in onDestroy: a package-removal receiver, and a
 * check Runnable that re-posts itself on a main-thread Handler. Each check reads two times from
 * MyApp's preferences, and a reminder is built by NotificationService.buildNotification.
 */
package com.valnerio.coolermaster.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.valnerio.coolermaster.MyApp;
import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.SystemInfoHelper;

/**
 * The app's own local notifications. While it runs it checks every hour whether the app has gone
 * unused for a day, and then reminds once a day; and it opens the uninstall reminder when another
 * app is removed.
 */
public class LocalPushService extends Service {
	/**
	 * Differs from NotificationService's ongoing id, so a reminder never replaces the ongoing
	 * notification; each new reminder replaces the previous one.
	 */
	static final int REMIND_ID = 2;
	static final long CHECK_INTERVAL = 60 * 60 * 1000L;
	static final long DAY = 24 * 60 * 60 * 1000L;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable check = new Runnable() {
		@Override
		public void run() {
			remindIfInactive();
			// Re-posting itself keeps the check hourly until onDestroy removes the pending post.
			handler.postDelayed(this, CHECK_INTERVAL);
		}
	};
	private UninstallReceiver uninstallReceiver;

	public static void start(Context context) {
		context.startService(new Intent(context, LocalPushService.class));
	}

	@Override
	public void onCreate() {
		super.onCreate();
		uninstallReceiver = new UninstallReceiver();
		IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
		filter.addDataScheme("package");
		registerReceiver(uninstallReceiver, filter);
		// The first check comes one hour after creation, not at once.
		handler.postDelayed(check, CHECK_INTERVAL);
	}

	void remindIfInactive() {
		long now = System.currentTimeMillis();
		// With no stored time, now is used, so the gap is 0 and no reminder is sent.
		long lastActive = MyApp.getPrefs().getLong("last_active_time", now);
		long lastNotification = MyApp.getPrefs().getLong("last_notification_time", 0);
		// Example: last use 25 hours ago and last reminder 30 hours ago passes, while a reminder
		// 23 hours ago blocks it. A missing reminder time defaults to 0 and so never blocks.
		if (now - lastActive < DAY || now - lastNotification < DAY) {
			return;
		}
		SystemInfoHelper.incrementNotificationTimes();
		SystemInfoHelper.saveLastNotificationTime();
		((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(REMIND_ID,
				NotificationService.buildNotification(this, R.string.notification_remind_text)
						.setNumber(SystemInfoHelper.getNotificationTimes())
						.setAutoCancel(true).build());
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(check);
		unregisterReceiver(uninstallReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
