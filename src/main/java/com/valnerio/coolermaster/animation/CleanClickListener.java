/*
 * Opens CleanActivity from a shortcut on the result screen, tagging the launch as coming from the
 * result page through a Bundle nested in the intent.
 */
package com.valnerio.coolermaster.animation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valnerio.coolermaster.activity.CleanActivity;

final class CleanClickListener implements View.OnClickListener
{

	private ResultFragment fragment;

	CleanClickListener(ResultFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v)
	{
		try
		{
			Intent intent = new Intent(fragment.context, CleanActivity.class);

			Bundle bundle = new Bundle();
			bundle.putString("optimize_bunlde_field_entrance", "entrance_result");
			intent.putExtra("optimize_bunlde_key", bundle);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Uses the fragment's context field, which is assigned in onActivityCreated; any
			// failure is printed and swallowed, so the tap just leaves the screen unchanged.
			fragment.context.startActivity(intent);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
