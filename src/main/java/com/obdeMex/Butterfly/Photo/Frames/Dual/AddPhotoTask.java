/*
 * Carries a path through AsyncTask so that addImage runs on the main thread in onPostExecute.
 * doInBackground only returns the first path, so execute must be given one.
 */
package com.obdeMex.Butterfly.Photo.Frames.Dual;

import android.os.AsyncTask;

/** Hands a photo picked in the gallery to the editor, which puts it in the selected area. */
class AddPhotoTask extends AsyncTask<String, Void, String>
{
	final Act_Photo_in_Frame_Port	activity;

	AddPhotoTask(final Act_Photo_in_Frame_Port activity)
	{
		this.activity = activity;
	}

	@Override
	protected String doInBackground(final String... paths)
	{
		return paths[0];
	}

	@Override
	protected void onPostExecute(final String path)
	{
		this.activity.addImage(path);
	}
}
