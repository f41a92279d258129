package com.obdeMex.Butterfly.Photo.Frames.Dual;

import android.view.View;
import android.widget.ImageView;

class FrameImageClickListener implements View.OnClickListener
{
	final FrameImageAdapter	adapter;
	private final ImageView	image;

	FrameImageClickListener(final FrameImageAdapter adapter, final ImageView view)
	{
		this.adapter = adapter;
		this.image = view;
	}

	@Override
	public void onClick(final View v)
	{
		// Reports the sticker drawable resource id that getView stored on the view.
		this.adapter.listener.onStickerSelected(this.image.getId());
	}
}
