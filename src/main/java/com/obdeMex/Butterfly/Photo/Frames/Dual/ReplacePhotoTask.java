package com.obdeMex.Butterfly.Photo.Frames.Dual;

import android.os.AsyncTask;

/** Puts a picture in place of the tapped photo, in the same area, through replaceStickerImage. */
class ReplacePhotoTask extends AsyncTask<String, Void, String>
{
	final Act_Photo_in_Frame_Port	activity;

	ReplacePhotoTask(final Act_Photo_in_Frame_Port activity, final String path)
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
		final StickerItem old = this.activity.selectedSticker;
		// replaceStickerImage centres the new photo on the area of selectedIndex, one-based.
		this.activity.selectedIndex = old.getShapeIndex() + 1;
		this.activity.replaceStickerImage(path, old.getClipPath(), old);
		this.activity.stickerView.setShapeIndex(old.getShapeIndex());
	}
}
