// Stand-in for Google Mobile Ads (not served by a registry here): no network, no ads.
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad that is loaded at once and, when shown, closes at once through its listener. */
public class InterstitialAd
{
	private AdListener	listener;
	private boolean		loaded;

	public InterstitialAd(final Context context)
	{
	}

	public void setAdUnitId(final String id)
	{
	}

	public void setAdListener(final AdListener listener)
	{
		this.listener = listener;
	}

	public boolean isLoaded()
	{
		return this.loaded;
	}

	public void loadAd(final AdRequest request)
	{
		this.loaded = true;
	}

	public void show()
	{
		this.loaded = false;
		// The library calls this only after the user dismisses the ad.
		this.listener.onAdClosed();
	}
}
