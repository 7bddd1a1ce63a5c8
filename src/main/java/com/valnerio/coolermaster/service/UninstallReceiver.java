/*
 * A BroadcastReceiver that LocalPushService registers for package removals; it puts the removed
 * package's name into a Bundle under "package" and starts UninstallRemindActivity with that Bundle
 * as the "bundle" extra.
 */
package com.valnerio.coolermaster.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valnerio.coolermaster.activity.UninstallRemindActivity;

/**
 * Opens the uninstall reminder when a package is removed, not when it is replaced by an update.
 */
final class UninstallReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// Defaults to false, so a removal broadcast without the extra counts as a real removal.
		if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putString("package", intent.getData().getSchemeSpecificPart());
		Intent remind = new Intent(context, UninstallRemindActivity.class);
		// Needed because a receiver's context is not an activity and so has no task to start into.
		remind.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		remind.putExtra("bundle", bundle);
		context.startActivity(remind);
	}
}
