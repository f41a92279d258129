// Stand-in for Google Mobile Ads (not served by a registry here): no network, no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A banner that stays blank. */
public class AdView extends View
{
	public AdView(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * Does nothing here; the library fetches and shows an ad.
	 */
	public void loadAd(final AdRequest request)
	{
	}

	public void pause()
	{
	}

	public void resume()
	{
	}

	public void destroy()
	{
	}
}
