/*
 * Each constant builds its filter once. None keeps a null filter, which draw hands to the paint so
 * the photo is drawn unfiltered.
 */
package com.obdeMex.Butterfly.Photo.Frames.Dual;

import android.graphics.ColorMatrixColorFilter;

/** A colour effect that a photo is drawn with. */
public enum StickerEffect
{
	None(null), Gray(new float[] { 0.3f, 0.59f, 0.11f, 0, 0, 0.3f, 0.59f, 0.11f, 0, 0, 0.3f, 0.59f, 0.11f, 0, 0, 0, 0, 0, 1, 0 }),
	Sepia(new float[] { 0.39f, 0.77f, 0.19f, 0, 0, 0.35f, 0.69f, 0.17f, 0, 0, 0.27f, 0.53f, 0.13f, 0, 0, 0, 0, 0, 1, 0 }),
	/**
	 * Rows compute R, G, B and A, with the offset last; Invert turns a red of 55 into -55 + 255 =
	 * 200.
	 */
	Invert(new float[] { -1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0 });

	final ColorMatrixColorFilter	filter;

	StickerEffect(final float[] matrix)
	{
		this.filter = matrix == null ? null : new ColorMatrixColorFilter(matrix);
	}
}
