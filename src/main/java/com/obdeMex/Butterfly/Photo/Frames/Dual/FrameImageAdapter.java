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

/**
 * Grid of sticker drawables keyed by resource id. Every item loads its image through the shared
 * image loader.
 */
public class FrameImageAdapter extends BaseAdapter
{
	private DisplayImageOptions	options;
	/**
	 * Drawable resource ids; position n shows and reports ids[n].
	 */
	int[]						ids;
	Context						context;
	FrameSelectListener			listener;
	private ImageLoader			imageLoader;
	private int					selectedFrame;

	public FrameImageAdapter(final Context context, final int selectedFrame, final int[] ids, final FrameSelectListener listener)
	{
		this.context = context;
		this.listener = listener;
		this.selectedFrame = selectedFrame;
		this.ids = ids;
		// This is the loader set up in FrameDataApplication.onCreate, which must be initialized
		// before displayImage is called.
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
		// The sticker drawable resource id is kept on the view so a tap can hand it to onStickerSelected.
		picture.setId(this.ids[pos]);
		this.imageLoader.displayImage("drawable://" + this.ids[pos], picture, this.options);
		picture.setOnClickListener(new FrameImageClickListener(this, picture));
		return rootView;
	}
}
