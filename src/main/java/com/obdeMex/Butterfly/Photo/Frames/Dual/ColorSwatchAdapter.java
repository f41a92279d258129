/*
 * Builds a grid of text color swatches from an array of ints and reports a tapped swatch's value
 * to a FrameSelectListener as a text color. getView inflates each row, stores ids[pos] as the
 * image view's id, and attaches a ColorSwatchClickListener that reads that id back on tap.
 * Position 0 shows a fixed image, and every later position is painted with its own value as a
 * background color.
 */
package com.obdeMex.Butterfly.Photo.Frames.Dual;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ColorSwatchAdapter extends BaseAdapter
{
	private DisplayImageOptions	options;
	/**
	 * From position 1 on, each entry is used directly as a color int, so it must hold the color
	 * itself and not a resource id.
	 */
	int[]						ids;
	Context						context;
	FrameSelectListener			listener;
	private ImageLoader			imageLoader;
	private int					selectedFrame;

	public ColorSwatchAdapter(final Context context, final int selectedFrame, final int[] ids, final FrameSelectListener listener)
	{
		this.context = context;
		this.listener = listener;
		this.selectedFrame = selectedFrame;
		this.ids = ids;
		this.imageLoader = ImageLoader.getInstance();
		this.options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.im_loader_1).showImageForEmptyUri(android.R.drawable.ic_menu_gallery).showImageOnFail(android.R.drawable.ic_menu_gallery).build();
	}

	@Override
	public int getCount()
	{
		return this.ids.length;
	}

	@Override
	public Object getItem(final int position)
	{
		// No item object is returned; a tap takes its value from the view id set in getView.
		return null;
	}

	@Override
	public long getItemId(final int position)
	{
		return 0;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(final int pos, final View convertView, final ViewGroup parent)
	{
		// A new row is inflated on every call and convertView is never reused.
		final View rootView = LayoutInflater.from(this.context).inflate(R.layout.item_8, parent, false);
		final ImageView picture = (ImageView) rootView.findViewById(R.id.album_imageview);
		picture.setId(this.ids[pos]);
		// Position 0 shows image_text_4 instead of a color, but a tap on it still reports ids[0].
		if (pos == 0)
		{
			picture.setImageResource(R.drawable.image_text_4);
		}
		else
		{
			picture.setBackgroundColor(this.ids[pos]);
		}
		picture.setOnClickListener(new ColorSwatchClickListener(this, picture));
		return rootView;
	}
}
