/*
 * Watches the fan animation's repeats: each repeat bumps the activity's counter, and once that
 * reaches 3 with the activity's finished flag set, the fan stops, the result shows and the reduce
 * animation starts.
 */
package com.valnerio.coolermaster.activity;

import android.view.animation.Animation;

final class OneTapBoostAnimationListener implements Animation.AnimationListener {

	private OneTapBoostActivity activity;

	OneTapBoostAnimationListener(OneTapBoostActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
		try {
			// Until both conditions hold, each later repeat checks again.
			if (OneTapBoostActivity.incrementCounter(this.activity) >= 3) {
				if (this.activity.finished) {
					this.activity.fanAnimation.cancel();
					OneTapBoostActivity.showResult(this.activity);
					OneTapBoostActivity.startReduceAnimation(this.activity);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
