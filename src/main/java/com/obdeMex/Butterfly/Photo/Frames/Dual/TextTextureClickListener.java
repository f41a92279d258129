/*
 * Handles the text dialog's background button. It hides colorGrid and shows colorRow and
 * backgroundColorGrid. It then gives that grid a new swatch adapter over COLORS.
 */
package com.obdeMex.Butterfly.Photo.Frames.Dual;

import android.graphics.Color;
import android.view.View;

/**
 * Shows the background colour grid with the opacity slider: first #f2f1f0 (the colour picker),
 * then #123123 (transparent), then colours.
 */
class TextTextureClickListener implements View.OnClickListener
{
	/**
	 * EditorTest finds a swatch by its index in this array, then by the colour used as a view id,
	 * so the entries must stay distinct.
	 */
	static final int[]				COLORS	= { Color.parseColor("#f2f1f0"), Color.parseColor("#123123"), Color.BLACK, Color.WHITE, Color.RED,
			Color.YELLOW, Color.GREEN, Color.BLUE, Color.CYAN, Color.MAGENTA, Color.GRAY };
	final Act_Photo_in_Frame_Port	activity;

	TextTextureClickListener(final Act_Photo_in_Frame_Port activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(final View v)
	{
		this.activity.colorGrid.setVisibility(View.GONE);
		this.activity.colorRow.setVisibility(View.VISIBLE);
		this.activity.backgroundColorGrid.setVisibility(View.VISIBLE);
		this.activity.backgroundColorGrid.setAdapter(new TextureSwatchAdapter(this.activity, 0, COLORS, this.activity));
	}
}
