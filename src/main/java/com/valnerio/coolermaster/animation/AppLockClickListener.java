/*
 * openWebPage turns a pair of string resources into a WebViewActivity start; this listener passes
 * the app lock pair, and the battery and speed test listeners pass theirs.
 */
package com.valnerio.coolermaster.animation;

import android.content.Intent;
import android.view.View;

import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.activity.WebViewActivity;

/**
 * Opens the app lock recommendation's web page. The other recommendation cards open theirs through
 * openWebPage too.
 */
final class AppLockClickListener implements View.OnClickListener {
	private ResultFragment fragment;

	AppLockClickListener(ResultFragment fragment) {
		this.fragment = fragment;
	}

	/** Opens WebViewActivity with the URL and title of the given string resources. */
	static void openWebPage(ResultFragment fragment, int uriRes, int titleRes) {
		try {
			Intent intent = new Intent(fragment.context, WebViewActivity.class);
			// The keys are used as spelled here, webTittleString included, so the reading side
			// must use the same strings.
			intent.putExtra("webUriString", fragment.context.getString(uriRes));
			intent.putExtra("webTittleString", fragment.context.getString(titleRes));
			fragment.context.startActivity(intent);
		} catch (Exception e) {
			// Catches an unknown resource id from getString as well as a failed start; in either
			// case only a stack trace is printed.
			e.printStackTrace();
		}
	}

	@Override
	public final void onClick(View v) {
		openWebPage(fragment, R.string.rec_app_lock_url, R.string.rec_app_lock_title);
	}
}
