/*
 * StickerView_Port calls this on ACTION_UP only when the press hit an item and did not drag.
 */
package com.obdeMex.Butterfly.Photo.Frames.Dual;

/** Told when an item on the canvas is tapped, with the touch point and the item's place in the list. */
public interface TapListener
{
	void onStickerTap(Object item, TouchInfo touchInfo, int index);
}
