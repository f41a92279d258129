/*
 * StickerView_Port hands "+" taps through here; imgId carries its frame id.
 */
package com.obdeMex.Butterfly.Photo.Frames.Dual;

/** Told when the "+" of an empty photo area is tapped; index is one-based. */
public interface ButtonClickListener
{
	void onAddPhotoClick(int imgId, int index);
}
