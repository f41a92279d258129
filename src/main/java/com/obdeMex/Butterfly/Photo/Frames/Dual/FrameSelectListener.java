/*
 * FontAdapter casts its context to this type, and FrameListLoader reports taps to an instance of
 * it.
 */
package com.obdeMex.Butterfly.Photo.Frames.Dual;

/**
 * What the editor's strips and grids report: a frame, a sticker, a font, a text colour and a text
 * background colour.
 */
public interface FrameSelectListener
{
	void onFrameSelected(int frameResId);

	void onStickerSelected(int resId);

	void onFontSelected(Object fontPath);

	void onTextColorSelected(int color);

	void onBackgroundColorSelected(int color);
}
