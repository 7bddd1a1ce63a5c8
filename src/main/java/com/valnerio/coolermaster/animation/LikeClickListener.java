/*
 * Click handler on the result screen that sends an ACTION_VIEW intent for a market: URI built from
 * the package name, using the fragment's context.
 */
package com.valnerio.coolermaster.animation;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's store page from the result screen. Exceptions are printed and swallowed.
 */
final class LikeClickListener implements View.OnClickListener {
	private ResultFragment fragment;

	LikeClickListener(ResultFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		try {
			fragment.context.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + fragment.context.getPackageName())));
		} catch (Exception e) {
			// Reached, for example, when no app handles market: URIs, because startActivity then
			// throws ActivityNotFoundException.
			e.printStackTrace();
		}
	}
}
