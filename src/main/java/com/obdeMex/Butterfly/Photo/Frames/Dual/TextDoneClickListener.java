/*
 * Turns the text field into a sticker. It hides the caret, snapshots the view with captureView and
 * redraws the snapshot at the field's alpha into a new ARGB bitmap. It then adds that bitmap as a
 * sticker at a random place sized from the frame image, hides the keyboard and closes the dialog.
 */
package com.obdeMex.Butterfly.Photo.Frames.Dual;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** Puts the styled text on the canvas as a sticker and closes the text dialog. */
class TextDoneClickListener implements View.OnClickListener
{
	final Act_Photo_in_Frame_Port	activity;

	TextDoneClickListener(final Act_Photo_in_Frame_Port activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(final View v)
	{
		final Item3 text = this.activity.textEditText;
		// Must come before the capture, or the caret would be drawn into the sticker.
		text.setCursorVisible(false);
		final Bitmap captured = Act_Photo_in_Frame_Port.captureView(text);
		// View.draw leaves out the view's own alpha, which the opacity slider sets.
		final Bitmap faded = Bitmap.createBitmap(captured.getWidth(), captured.getHeight(), Bitmap.Config.ARGB_8888);
		final Paint paint = new Paint();
		// getAlpha runs from 0 to 1; an alpha of 0.5 gives a paint alpha of 128.
		paint.setAlpha(Math.round(text.getAlpha() * 255));
		new Canvas(faded).drawBitmap(captured, 0, 0, paint);
		final StickerItem sticker = new StickerItem(faded, this.activity.getResources());
		sticker.setSticker(true);
		final StickerView_Port stickerView = this.activity.stickerView;
		stickerView.addSticker(sticker);
		// placeSticker acts on the last added item, so addSticker must come first.
		stickerView.placeSticker(this.activity, true, new int[] { stickerView.getImage().getWidth(), stickerView.getImage().getHeight() });
		Act_Photo_in_Frame_Port.hideKeyboard(this.activity, text);
		this.activity.textDialog.dismiss();
	}
}
