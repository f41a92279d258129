/*
 * Off the main thread, sets a fresh label and has the editor write the bitmap at quality 100. Back
 * on the main thread, a successful save rebuilds the file path from that label, opens
 * Act_Delete_Share on it and shows the editor's interstitial. The label is a shared static, so the
 * rebuilt path matches only if no other save changes it in between.
 */
package com.obdeMex.Butterfly.Photo.Frames.Dual;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;

/** Writes the collage as a new PNG under DCIM, then opens the saved-image screen on it. */
class SaveCollageTask extends AsyncTask<Void, Void, Boolean>
{
	final Act_Photo_in_Frame_Port	activity;
	final Context					context;
	final Bitmap					bitmap;

	SaveCollageTask(final Act_Photo_in_Frame_Port activity, final Context context, final Bitmap bitmap)
	{
		this.activity = activity;
		this.context = context;
		this.bitmap = bitmap;
	}

	@Override
	protected Boolean doInBackground(final Void... params)
	{
		// Each save gets a name of its own.
		FrameDataApplication.label = "collage_" + System.nanoTime();
		return this.activity.saveBitmapToGallery(null, 100, this.bitmap);
	}

	@Override
	protected void onPostExecute(final Boolean saved)
	{
		// A failed save opens nothing and shows no ad.
		if (saved)
		{
			// The path is rebuilt, not returned, so it must match where saveBitmapToGallery
			// writes: DCIM, app_name, then the label plus .png.
			final File file = new File(Environment.getExternalStorageDirectory() + "/DCIM/" + this.context.getString(R.string.app_name),
					FrameDataApplication.label + ".png");
			this.context.startActivity(new Intent(this.context, Act_Delete_Share.class).putExtra("path", file.getPath()));
			this.activity.showInterstitial();
		}
	}
}
