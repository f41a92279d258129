/*
 * A fixed array of five drawable ids, read in index order.
 */
package com.obdeMex.Butterfly.Photo.Frames.Dual;

/** The sticker drawables shown in the sticker dialog. */
public class StickerAssets
{
	public static final int[]	stickers	= { R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3, R.drawable.sticker_4,
			R.drawable.sticker_5			};
}
