/*
 * Shows the PNG named by the "path" extra, then either hands it to other apps through the system
 * chooser or deletes it and closes. An interstitial ad starts loading as soon as the screen opens.
 * On Back the ad is shown if it is ready; otherwise the screen finishes at once through
 * afterAdClosed. The ad listener is given this activity.
 */
package com.obdeMex.Butterfly.Photo.Frames.Dual;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

/** The saved collage: Share hands it to other apps, Delete removes it; leaving shows the interstitial. */
public class Act_Delete_Share extends Activity
{
	private File			file;
	private InterstitialAd	interstitialAd;

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_delete_share);
		// The caller must pass a "path" extra; new File(null) throws NullPointerException.
		this.file = new File(getIntent().getStringExtra("path"));
		((ImageView) findViewById(R.id.share_image)).setImageURI(Uri.fromFile(this.file));
		this.interstitialAd = new InterstitialAd(this);
		this.interstitialAd.setAdUnitId(getString(R.string.int_ads));
		this.interstitialAd.setAdListener(new AdClosedListener(this));
		this.interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	public void onClick(final View v)
	{
		if (v.getId() == R.id.share_share)
		{
			// The type is image/png, the format SaveCollageTask writes.
			final Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(this.file));
			startActivity(Intent.createChooser(send, "Share"));
		}
		else
		{
			// Every view other than share_share lands here and counts as Delete.
			this.file.delete();
			finish();
		}
	}

	@Override
	public void onBackPressed()
	{
		// When the ad has not finished loading, Back does not wait for it.
		if (this.interstitialAd.isLoaded())
		{
			this.interstitialAd.show();
		}
		else
		{
			afterAdClosed();
		}
	}

	void afterAdClosed()
	{
		finish();
	}
}
