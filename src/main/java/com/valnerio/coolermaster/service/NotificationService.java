/*
 * A started service that posts an ongoing notification in onStartCommand and cancels it in
 * onDestroy. Its static buildNotification also builds LocalPushService's reminder, so both share
 * one channel and one tap target.
 */
package com.valnerio.coolermaster.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.activity.MainActivity;

/**
 * Keeps an ongoing notification, whose tap opens the home screen, while the service runs.
 */
public class NotificationService extends Service {
	/**
	 * A fixed id means each start replaces the same notification instead of adding one, and
	 * onDestroy can cancel it.
	 */
	static final int ONGOING_ID = 1;

	public static void start(Context context) {
		context.startService(new Intent(context, NotificationService.class));
	}

	public static void stop(Context context) {
		context.stopService(new Intent(context, NotificationService.class));
	}

	/** A notification with the app's name and the given text whose tap opens the home screen. */
	static NotificationCompat.Builder buildNotification(Context context, int textRes) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		String channelId = context.getPackageName();
		// Channels exist from Android O on; creating one again with an existing id does not add a
		// second channel.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel(channelId,
					context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
		}
		Intent intent = new Intent(context, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// textRes doubles as the request code, so each text gets its own PendingIntent;
		// FLAG_UPDATE_CURRENT updates a matching one instead of making another.
		PendingIntent pending = PendingIntent.getActivity(context, textRes, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		// Returned unbuilt so callers can add ongoing, number or auto-cancel settings before
		// build().
		return new NotificationCompat.Builder(context, channelId)
				.setSmallIcon(R.drawable.ic_boost_shortcut)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(context.getString(textRes))
				.setContentIntent(pending);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Notification notification = buildNotification(this, R.string.notification_ongoing_text)
				.setOngoing(true).build();
		((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(ONGOING_ID, notification);
		// If the system kills the service, it recreates it and calls this method again, possibly
		// with a null intent, which is never read here.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(ONGOING_ID);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
