/*
 * Frame-image pixels map to the screen by multiplying by scale and adding the frameBounds offset,
 * which changeFrame derives from the screen size. The same mapping places the "+" marks in
 * plusCenters and sizes stickers in placeSticker. onTouchEvent turns each gesture into a drag or a
 * tap, using the touched and touchedPlus state set on ACTION_DOWN. initFrame must run before any
 * drawing or touch, as plusBitmap, screenSize and scale come from it.
 */
package com.obdeMex.Butterfly.Photo.Frames.Dual;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

/**
 * The editor's canvas: the photos, each clipped to its area, the textured frame over them, a "+"
 * on each empty area, and the stickers on top. A drag moves the touched item (the editing state);
 * a tap reports the item, or the "+", to the editor.
 */
public class StickerView_Port extends View
{
	// Where the frame image is drawn: centred, keeping its aspect, as large as the screen allows.
	public final Rect						frameBounds	= new Rect();
	/**
	 * Overriding remove makes every removal redraw; adding goes through addSticker, which redraws
	 * too.
	 */
	private final ArrayList<StickerItem>	items		= new ArrayList<StickerItem>()
														{
															@Override
															public boolean remove(final Object o)
															{
																invalidate();
																return super.remove(o);
															}
														};
	private final Paint						outline		= new Paint();
	/**
	 * frameBitmap gives the size and the mapping, texturedFrame is what is drawn, and plusBitmap
	 * marks empty areas.
	 */
	private Bitmap							frameBitmap, texturedFrame, plusBitmap;
	private Point							screenSize;
	private int								frameId, stickerOrder;
	/**
	 * scale maps frame pixels to screen pixels. downX and downY hold the press point for the tap
	 * slop; lastX and lastY hold the previous event for drag deltas.
	 */
	private float							scale, downX, downY, lastX, lastY;
	private boolean							moved;
	/**
	 * The item under the current press, and the zero-based area whose "+" was hit, or -1.
	 */
	private StickerItem						touched;
	private int								touchedPlus;
	private TapListener						tapListener;
	private ButtonClickListener				buttonClickListener;

	public StickerView_Port(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
		this.outline.setStyle(Paint.Style.STROKE);
		this.outline.setStrokeWidth(3);
	}

	public void initFrame(final int frameId, final Bitmap plusBitmap, final Point screenSize)
	{
		this.plusBitmap = plusBitmap;
		this.screenSize = screenSize;
		// Passes the current frameBitmap, so setFrameBitmap must be called first; a null bitmap
		// throws in changeFrame.
		changeFrame(this.frameBitmap, frameId);
	}

	public void changeFrame(final Bitmap frameBitmap, final int frameId)
	{
		this.frameBitmap = frameBitmap;
		this.frameId = frameId;
		// Fit scale: a 1000x1500 frame on a 1080x1920 screen gives min(1.08, 1.28) = 1.08.
		this.scale = Math.min(this.screenSize.x / (float) frameBitmap.getWidth(), this.screenSize.y / (float) frameBitmap.getHeight());
		final int left = (int) ((this.screenSize.x - frameBitmap.getWidth() * this.scale) / 2);
		// In that example left is 0 and top is (1920 - 1620) / 2 = 150, so frameBounds is (0,
		// 150)-(1080, 1770).
		final int top = (int) ((this.screenSize.y - frameBitmap.getHeight() * this.scale) / 2);
		// Symmetric margins, as mapRect reads them.
		this.frameBounds.set(left, top, this.screenSize.x - left, this.screenSize.y - top);
	}

	public void setFrameBitmap(final Bitmap frameBitmap)
	{
		this.frameBitmap = frameBitmap;
	}

	/** The plain frame image. */
	public Bitmap getImage()
	{
		return this.frameBitmap;
	}

	/** The textured frame that is drawn. */
	public void setTexturedFrame(final Bitmap texturedFrame)
	{
		this.texturedFrame = texturedFrame;
	}

	/** The photos and stickers, in drawing order. */
	public ArrayList<StickerItem> getStickers()
	{
		return this.items;
	}

	public void addSticker(final StickerItem item)
	{
		// Items draw in list order within their group, so a later add lands on top.
		this.items.add(item);
		invalidate();
	}

	public void clearStickers()
	{
		// Unlike remove, clear does not trigger a redraw.
		this.items.clear();
	}

	private StickerItem last()
	{
		// Throws on an empty list, so every caller needs an item added first.
		return this.items.get(this.items.size() - 1);
	}

	/**
	 * Puts the last added photo in its area: clipped to the outline, centred on the area's centre
	 * (the left and top of a rect that mapRect made), and scaled to cover the whole outline.
	 */
	public void setStickerArea(final Context context, final RectF center, final Path clipPath)
	{
		final StickerItem item = last();
		final RectF b = new RectF();
		clipPath.computeBounds(b, true);
		// Doubles the longer reach from the centre to the outline's edge, so the photo covers the
		// outline even off-centre: centre x 150 in bounds 100-300 gives w = 2 * max(50, 150) =
		// 300.
		final float w = 2 * Math.max(center.left - b.left, b.right - center.left);
		final float h = 2 * Math.max(center.top - b.top, b.bottom - center.top);
		item.setClipPath(clipPath);
		// The larger ratio makes both sides cover: a 600x400 photo for w and h of 300 gets
		// max(0.5, 0.75) = 0.75, so it is drawn 450x300.
		item.place(center.left, center.top, Math.max(w / item.getBitmap().getWidth(), h / item.getBitmap().getHeight()));
		invalidate();
	}

	/** Gives the last added photo its zero-based area, which then shows no "+". */
	public void setShapeIndex(final int index)
	{
		last().setShapeIndex(index);
	}

	public void setStickerOrder(final int order)
	{
		this.stickerOrder = order;
	}

	public int getShapeCount()
	{
		// One polygon per photo area.
		return FrameDataApplication.getFramePolygons(this.frameId).length;
	}

	public StickerEffect getStickerEffect(final Object item)
	{
		return ((StickerItem) item).getEffect();
	}

	public void setStickerEffect(final StickerItem item, final StickerEffect effect)
	{
		item.setEffect(effect);
		invalidate();
	}

	public void addStickerResource(final int resId)
	{
		// Decodes a fresh bitmap on every call and marks it a sticker, so it draws above the frame
		// and is never clipped.
		final StickerItem sticker = new StickerItem(BitmapFactory.decodeResource(getResources(), resId), getResources());
		sticker.setSticker(true);
		addSticker(sticker);
		// Sizes from the frame image, so the sticker fits within half the frame's on-screen size.
		placeSticker(getContext(), true, new int[] { this.frameBitmap.getWidth(), this.frameBitmap.getHeight() });
	}

	/**
	 * Sizes the last added sticker to fit within half the frame's drawn size (size is the frame
	 * image's size) and puts it at the frame's centre, or at a random place inside the frame.
	 */
	public void placeSticker(final Context context, final boolean random, final int[] size)
	{
		final StickerItem sticker = last();
		// Example: scale 1.08, frame 1000x1500, sticker 200x100 gives 0.54 * min(5, 15) = 2.7, a
		// 540x270 sticker.
		final float s = this.scale / 2 * Math.min(size[0] / (float) sticker.getBitmap().getWidth(), size[1] / (float) sticker.getBitmap().getHeight());
		final Random r = new Random();
		// Random placement picks each axis between 0.25 and 0.75 of the frame, so the centre stays
		// in its middle half.
		final float fx = random ? 0.25f + r.nextFloat() / 2 : 0.5f, fy = random ? 0.25f + r.nextFloat() / 2 : 0.5f;
		sticker.place(this.frameBounds.left + this.frameBounds.width() * fx, this.frameBounds.top + this.frameBounds.height() * fy, s);
		invalidate();
	}

	/** The colour of the outline around the item being dragged. */
	public void setColorTag(final int color)
	{
		this.outline.setColor(color);
	}

	public void setEditing(final boolean editing)
	{
		// Leaving editing clears the highlight and forgets the touched item; entering it only
		// redraws.
		if (!editing && this.touched != null)
		{
			this.touched.setSelected(false);
			this.touched = null;
		}
		invalidate();
	}

	public void setOnTapListener(final TapListener listener)
	{
		this.tapListener = listener;
	}

	public void setOnButtonClickListener(final ButtonClickListener listener)
	{
		this.buttonClickListener = listener;
	}

	private float[][] plusCenters()
	{
		// Centres are in frame pixels and map like frameBounds: (500, 750) at scale 1.08 with top
		// 150 lands at (540, 960).
		final float[][] centers = ((FrameDataApplication) getContext().getApplicationContext()).getFrameCenters(this.frameId);
		final float[][] mapped = new float[centers.length][];
		for (int i = 0; i < centers.length; i++)
		{
			mapped[i] = new float[] { centers[i][0] * this.scale + this.frameBounds.left, centers[i][1] * this.scale + this.frameBounds.top };
			// A photo with shape index i claims area i and nulls that entry. Stickers never claim
			// one, and unplaced photos carry -1.
			for (final StickerItem item : this.items)
			{
				if (!item.isSticker() && item.getShapeIndex() == i)
				{
					mapped[i] = null;
				}
			}
		}
		// One slot per area, so indices stay aligned with area numbers even where some are null.
		return mapped;
	}

	@Override
	protected void onDraw(final Canvas canvas)
	{
		// Photos first, so the frame covers their edges.
		for (final StickerItem item : this.items)
		{
			if (!item.isSticker())
			{
				item.draw(canvas, this.outline);
			}
		}
		if (this.texturedFrame != null)
		{
			// Stretched into frameBounds; until a textured frame is set, only the photos, marks
			// and stickers show.
			canvas.drawBitmap(this.texturedFrame, null, this.frameBounds, null);
		}
		// Recomputed on every draw, so a "+" disappears as soon as a photo takes its area.
		for (final float[] c : plusCenters())
		{
			if (c != null)
			{
				canvas.drawBitmap(this.plusBitmap, c[0] - this.plusBitmap.getWidth() / 2, c[1] - this.plusBitmap.getHeight() / 2, null);
			}
		}
		for (final StickerItem item : this.items)
		{
			if (item.isSticker())
			{
				item.draw(canvas, this.outline);
			}
		}
	}

	/** The item under (x, y): stickers first, as they are drawn on top, then photos. */
	private StickerItem itemAt(final float x, final float y)
	{
		// Pass 0 checks stickers, pass 1 photos; within a pass the list runs backwards, so the
		// item drawn last wins.
		for (int pass = 0; pass < 2; pass++)
		{
			for (int i = this.items.size() - 1; i >= 0; i--)
			{
				final StickerItem item = this.items.get(i);
				if (item.isSticker() == (pass == 0) && item.contains(x, y))
				{
					return item;
				}
			}
		}
		return null;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event)
	{
		final float x = event.getX(), y = event.getY();
		switch (event.getActionMasked())
		{
			case MotionEvent.ACTION_DOWN:
				// A new press first clears any earlier selection.
				setEditing(false);
				this.touched = itemAt(x, y);
				this.touchedPlus = -1;
				final float[][] centers = plusCenters();
				// A "+" is looked for only when no item was hit, with a hit box of the plus
				// bitmap's size around the centre. Where boxes overlap, the last area wins.
				for (int i = 0; i < centers.length && this.touched == null; i++)
				{
					if (centers[i] != null && Math.abs(x - centers[i][0]) <= this.plusBitmap.getWidth() / 2
							&& Math.abs(y - centers[i][1]) <= this.plusBitmap.getHeight() / 2)
					{
						this.touchedPlus = i;
					}
				}
				this.moved = false;
				this.downX = x;
				this.downY = y;
				break;
			case MotionEvent.ACTION_MOVE:
				// A touch that stays within a few pixels is still a tap.
				if (this.touched != null && (this.moved || Math.hypot(x - this.downX, y - this.downY) > 8))
				{
					// Once past 8 pixels, moved stays true for the rest of the gesture, so the
					// item keeps following the finger even back near the start.
					this.moved = true;
					this.touched.setSelected(true);
					// Moves by the change since the last event, not since the press.
					this.touched.move(x - this.lastX, y - this.lastY);
					invalidate();
				}
				break;
			case MotionEvent.ACTION_UP:
				// A drag ends without a tap.
				if (this.moved)
				{
					break;
				}
				if (this.touched != null && this.tapListener != null)
				{
					// TouchInfo carries the lift point; the index is the item's place in drawing
					// order.
					this.tapListener.onStickerTap(this.touched, new TouchInfo(x, y), this.items.indexOf(this.touched));
				}
				else if (this.touchedPlus >= 0 && this.buttonClickListener != null)
				{
					// touchedPlus 0 becomes index 1.
					this.buttonClickListener.onAddPhotoClick(this.frameId, this.touchedPlus + 1);
				}
				break;
		}
		// Updated after every action, DOWN included, so the first MOVE's delta starts from the
		// press point.
		this.lastX = x;
		this.lastY = y;
		// Consuming every event keeps MOVE and UP coming to this view.
		return true;
	}
}
