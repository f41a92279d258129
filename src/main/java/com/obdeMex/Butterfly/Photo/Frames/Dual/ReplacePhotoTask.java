/*
 * Overrides only the last step of AddPhotoTask: on the main thread, onPostExecute swaps the
 * selected photo for the picked path.
 */
package com.obdeMex.Butterfly.Photo.Frames.Dual;

/** Puts a picture in place of the tapped photo, in the same area, through replaceStickerImage. */
class ReplacePhotoTask extends AddPhotoTask
{
	ReplacePhotoTask(final Act_Photo_in_Frame_Port activity, final String path)
	{
		super(activity);
	}

	@Override
	protected void onPostExecute(final String path)
	{
		// selectedSticker must be set by the time the task finishes; a null here throws.
		final StickerItem old = this.activity.selectedSticker;
		// replaceStickerImage centres the new photo on the area of selectedIndex, one-based.
		this.activity.selectedIndex = old.getShapeIndex() + 1;
		this.activity.replaceStickerImage(path, old.getClipPath(), old);
		// setShapeIndex labels whichever item was added last, so the new photo gets the old area
		// only if it is last in the list.
		this.activity.stickerView.setShapeIndex(old.getShapeIndex());
	}
}
