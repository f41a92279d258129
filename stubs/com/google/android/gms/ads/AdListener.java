// Stand-in for Google Mobile Ads (not served by a registry here): no network, no ads.
package com.google.android.gms.ads;

/** Told when an ad closes. */
public abstract class AdListener
{
	public void onAdClosed()
	{
	}
}
