/*
 * Replaces the tapped item's bitmap with the mirrored copy from flipBitmap, then redraws the
 * canvas and closes the menu.
 */
package com.obdeMex.Butterfly.Photo.Frames.Dual;

import android.app.Dialog;
import android.view.View;

/** Mirrors the tapped photo left to right and closes the menu. */
class FlipImageClickListener implements View.OnClickListener
{
	final Act_Photo_in_Frame_Port	activity;
	final Dialog					dialog;
	final Object					item;

	FlipImageClickListener(final Act_Photo_in_Frame_Port activity, final Dialog dialog, final Object item)
	{
		this.activity = activity;
		this.dialog = dialog;
		this.item = item;
	}

	@Override
	public void onClick(final View v)
	{
		final StickerItem photo = (StickerItem) this.item;
		// Only the bitmap changes; centre, scale, clip path and effect stay, so the photo mirrors
		// in place.
		photo.setBitmap(Act_Photo_in_Frame_Port.flipBitmap(photo.getBitmap(), FlipDirection.Aaadis));
		// setBitmap does not redraw by itself.
		this.activity.stickerView.invalidate();
		this.dialog.dismiss();
	}
}
