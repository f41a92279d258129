// Stand-in for Google Mobile Ads (not served by a registry here): no network, no ads.
package com.google.android.gms.ads;

/** A request for an ad; the stand-in keeps nothing of it. */
public class AdRequest
{
	public static class Builder
	{
		public Builder addTestDevice(final String device)
		{
			return this;
		}

		public Builder tagForChildDirectedTreatment(final boolean tag)
		{
			return this;
		}

		/**
		 * Keeps nothing given to the builder; the library records the test device.
		 */
		public AdRequest build()
		{
			return new AdRequest();
		}
	}
}
