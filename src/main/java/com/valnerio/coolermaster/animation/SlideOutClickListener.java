/*
 * Handles a tap on the notification prompt: it slides the prompt out to the right over 1000 ms,
 * saves the notification toggle as on and starts NotificationService; SlideOutListener removes the
 * prompt when the slide ends.
 */
package com.valnerio.coolermaster.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.content.res.Resources;

import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.SystemInfoHelper;
import com.valnerio.coolermaster.service.NotificationService;

final class SlideOutClickListener implements View.OnClickListener {

	private ResultFragment fragment;

	SlideOutClickListener(ResultFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		try {
			try
			{
				// If the animation resource is missing, Resources.NotFoundException is thrown
				// here, before the toggle is saved, so the setting and the service are left
				// untouched.
				Animation anim = AnimationUtils.loadAnimation(fragment.context, R.anim.slide_out_right);
				anim.setDuration(1000);
				anim.setAnimationListener(new SlideOutListener(fragment));
				fragment.openNotificationLayout.startAnimation(anim);
                SystemInfoHelper.saveNotificationToggle(true);
                NotificationService.start(fragment.context);
			}
			catch (Resources.NotFoundException e)
			{
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
