/*
 * Hides the colour row, shows the colour grid and gives the grid a ColorSwatchAdapter over COLORS,
 * built with the editor.
 */
package com.obdeMex.Butterfly.Photo.Frames.Dual;

import android.graphics.Color;
import android.view.View;

/** Shows the text colour grid; its first swatch, #123123, opens the colour picker. */
class TextColorClickListener implements View.OnClickListener
{
	/**
	 * Parsed once, when the class loads; the other nine are Color constants.
	 */
	static final int[]				COLORS	= { Color.parseColor("#123123"), Color.BLACK, Color.WHITE, Color.RED, Color.YELLOW, Color.GREEN,
			Color.BLUE, Color.CYAN, Color.MAGENTA, Color.GRAY };
	final Act_Photo_in_Frame_Port	activity;

	TextColorClickListener(final Act_Photo_in_Frame_Port activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(final View v)
	{
		this.activity.colorRow.setVisibility(View.GONE);
		this.activity.colorGrid.setVisibility(View.VISIBLE);
		this.activity.colorGrid.setAdapter(new ColorSwatchAdapter(this.activity, 0, COLORS, this.activity));
	}
}
