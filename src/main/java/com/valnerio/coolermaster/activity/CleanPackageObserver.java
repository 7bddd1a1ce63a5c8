/*
 * Package data removal callback; onRemoveCompleted ignores its arguments, and the constructor
 * keeps no activity.
 */
package com.valnerio.coolermaster.activity;

import android.content.pm.IPackageDataObserver;

final class CleanPackageObserver extends IPackageDataObserver.Stub {

	CleanPackageObserver(CleanActivity activity) {
	}

	@Override
	public final void onRemoveCompleted(String packageName, boolean succeeded) {
	}
}
