/*
 * Holds one item's bitmap, centre, scale, optional clip outline and colour effect, and derives its
 * bounds, hit test and drawing from them. StickerView_Port creates items, positions them with
 * place or move, and calls draw and contains. Bounds always come from the current bitmap size, so
 * a new bitmap of another size resizes the item around the same centre. The sticker flag chooses
 * between clipped photo handling and unclipped sticker handling in both contains and draw.
 */
package com.obdeMex.Butterfly.Photo.Frames.Dual;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

/**
 * A photo or a sticker on the canvas: its bitmap, drawn centred on (x, y) at a scale. A photo is
 * clipped to the outline of its area; a sticker is not.
 */
public class StickerItem
{
	private Bitmap			bitmap;
	private RectF			frame;
	private String			path;
	private Path			clipPath;
	private boolean			sticker;
	private boolean			drawPath;
	private boolean			selected;
	private StickerEffect	effect;
	/**
	 * -1 until an area is given, so a new item matches no area and hides no "+".
	 */
	private int				shapeIndex	= -1;
	private float			x, y, scale = 1;
	/**
	 * Bitmap filtering smooths the image when scale is not 1.
	 */
	private final Paint		paint		= new Paint(Paint.FILTER_BITMAP_FLAG);

	public StickerItem(final Bitmap bitmap, final Resources resources)
	{
		this.bitmap = bitmap;
	}

	/** Centres the item on (x, y) at the given scale. */
	void place(final float x, final float y, final float scale)
	{
		this.x = x;
		this.y = y;
		this.scale = scale;
	}

	void move(final float dx, final float dy)
	{
		this.x += dx;
		this.y += dy;
	}

	RectF getBounds()
	{
		// Half extents: a 400x300 bitmap at scale 0.5 centred on (100, 100) gives the rect (0,
		// 25)-(200, 175).
		final float w = this.bitmap.getWidth() * this.scale / 2, h = this.bitmap.getHeight() * this.scale / 2;
		return new RectF(this.x - w, this.y - h, this.x + w, this.y + h);
	}

	/** A photo is hit inside its area's outline, a sticker inside its bounds. */
	boolean contains(final float px, final float py)
	{
		if (this.sticker || this.clipPath == null)
		{
			return getBounds().contains(px, py);
		}
		// Region.setPath needs a clip region; the path's own bounds, cut to whole pixels, let the
		// whole interior count.
		final RectF b = new RectF();
		this.clipPath.computeBounds(b, true);
		final Region region = new Region();
		region.setPath(this.clipPath, new Region((int) b.left, (int) b.top, (int) b.right, (int) b.bottom));
		// Touch coordinates are cut to whole pixels for the region test.
		return region.contains((int) px, (int) py);
	}

	void draw(final Canvas canvas, final Paint outline)
	{
		// save and restore keep the clip to this item, so the outlines drawn afterwards are not
		// clipped.
		canvas.save();
		if (!this.sticker && this.clipPath != null)
		{
			canvas.clipPath(this.clipPath);
		}
		final Matrix matrix = new Matrix();
		// Scale first, then move to the scaled top-left corner, so the bitmap fills getBounds
		// exactly.
		matrix.setScale(this.scale, this.scale);
		final RectF bounds = getBounds();
		matrix.postTranslate(bounds.left, bounds.top);
		// Set on every draw because the one paint is reused; a null effect clears an earlier
		// filter.
		this.paint.setColorFilter(this.effect == null ? null : this.effect.filter);
		canvas.drawBitmap(this.bitmap, matrix, this.paint);
		canvas.restore();
		if (this.selected)
		{
			canvas.drawRect(bounds, outline);
		}
		if (this.drawPath && this.clipPath != null)
		{
			canvas.drawPath(this.clipPath, outline);
		}
	}

	public Bitmap getBitmap()
	{
		return this.bitmap;
	}

	public void setBitmap(final Bitmap bitmap)
	{
		this.bitmap = bitmap;
	}

	public void setFrame(final RectF frame)
	{
		this.frame = frame;
	}

	public void setPath(final String path)
	{
		this.path = path;
	}

	public Path getClipPath()
	{
		return this.clipPath;
	}

	public void setClipPath(final Path clipPath)
	{
		this.clipPath = clipPath;
	}

	public boolean isSticker()
	{
		return this.sticker;
	}

	public void setSticker(final boolean sticker)
	{
		this.sticker = sticker;
	}

	public void setDrawPath(final boolean drawPath)
	{
		this.drawPath = drawPath;
	}

	public void setSelected(final boolean selected)
	{
		this.selected = selected;
	}

	public StickerEffect getEffect()
	{
		return this.effect;
	}

	public void setEffect(final StickerEffect effect)
	{
		this.effect = effect;
	}

	public int getShapeIndex()
	{
		return this.shapeIndex;
	}

	public void setShapeIndex(final int shapeIndex)
	{
		this.shapeIndex = shapeIndex;
	}
}
