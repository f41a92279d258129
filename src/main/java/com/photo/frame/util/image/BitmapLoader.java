/*
 * Loads a picture file as a bitmap no larger than it needs to be. It reads only the size first,
 * picks a power-of-two subsample, and decodes at that sample. It scales down further only when fit
 * is set.
 */
package com.photo.frame.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

public class BitmapLoader
{
	/**
	 * Decodes the picture at uri, or at path where uri is null, subsampled to about the given size;
	 * with fit, also scaled down to lie within it.
	 */
	public static Bitmap loadBitmap(final Context context, final int maxWidth, final int maxHeight, final boolean fit, final Uri uri, final String path)
	{
		final String file = uri != null ? uri.getPath() : path;
		final BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file, opts);
		int sample = 1;
		// Integer division is used here. The sample doubles while halving once more still reaches
		// either bound. For 200x100 into 50x40: 200/2=100≥50 gives 2, 200/4=50≥50 gives 4, then 25
		// and 12 stop the loop, so the decode gives 50x25.
		while (opts.outWidth / (sample * 2) >= maxWidth || opts.outHeight / (sample * 2) >= maxHeight)
		{
			sample *= 2;
		}
		opts.inJustDecodeBounds = false;
		opts.inSampleSize = sample;
		final Bitmap bitmap = BitmapFactory.decodeFile(file, opts);
		final float scale = Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight());
		if (!fit || scale >= 1)
		{
			return bitmap;
		}
		return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
	}
}
