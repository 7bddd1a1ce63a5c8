/*
 * When the animation it listens to ends, swaps the clean view for the main layout, zooms the main
 * layout in and enables the clear view 500 ms later; repeat and start events are ignored.
 */
package com.valnerio.coolermaster.activity;

import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.valnerio.coolermaster.R;

final class OneTapBoostZoomListener implements Animation.AnimationListener {

	final OneTapBoostActivity activity;

	OneTapBoostZoomListener(OneTapBoostActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		try {
			this.activity.cleanView.setVisibility(View.GONE);
			this.activity.mainLayout.setVisibility(View.VISIBLE);
			// Kept on the activity as pendingAnimation, so the activity can reach the running
			// zoom-in.
			this.activity.pendingAnimation = AnimationUtils.loadAnimation(
					this.activity, R.anim.zoom_in);
			this.activity.mainLayout.startAnimation(this.activity.pendingAnimation);
			this.activity.mainLayout.postDelayed(new OneTapBoostEnableTask(this), 500);
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
