/*
 * Forwards the ad's closed event to the Act_Delete_Share activity it was built with by calling
 * afterAdClosed.
 */
package com.obdeMex.Butterfly.Photo.Frames.Dual;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener
{
	final Act_Delete_Share	activity;

	AdClosedListener(final Act_Delete_Share activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAdClosed()
	{
		this.activity.afterAdClosed();
	}
}
