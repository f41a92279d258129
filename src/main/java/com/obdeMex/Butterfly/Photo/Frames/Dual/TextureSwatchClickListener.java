/*
 * Reports a tapped background swatch to the adapter's listener through onBackgroundColorSelected,
 * using the id that TextureSwatchAdapter stored on the swatch's image view.
 */
package com.obdeMex.Butterfly.Photo.Frames.Dual;

import android.view.View;
import android.widget.ImageView;

class TextureSwatchClickListener implements View.OnClickListener
{
	final TextureSwatchAdapter	adapter;
	private final ImageView		image;

	TextureSwatchClickListener(final TextureSwatchAdapter adapter, final ImageView view)
	{
		this.adapter = adapter;
		this.image = view;
	}

	@Override
	public void onClick(final View v)
	{
		this.adapter.listener.onBackgroundColorSelected(this.image.getId());
	}
}
