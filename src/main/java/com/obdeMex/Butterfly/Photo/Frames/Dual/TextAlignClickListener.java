/*
 * Reads the editor's text field's horizontal gravity and sets the next one in the cycle, keeping
 * the text vertically centred.
 */
package com.obdeMex.Butterfly.Photo.Frames.Dual;

import android.view.Gravity;
import android.view.View;

/** Steps the text's alignment: left, centre, right, and round again. */
class TextAlignClickListener implements View.OnClickListener
{
	final Act_Photo_in_Frame_Port	activity;

	TextAlignClickListener(final Act_Photo_in_Frame_Port activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(final View v)
	{
		// The mask drops the vertical bits, so CENTER_VERTICAL does not affect the comparison.
		final int current = this.activity.textEditText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
		// Any value other than LEFT or CENTER_HORIZONTAL, RIGHT included, steps to LEFT.
		final int next = current == Gravity.LEFT ? Gravity.CENTER_HORIZONTAL : current == Gravity.CENTER_HORIZONTAL ? Gravity.RIGHT : Gravity.LEFT;
		this.activity.textEditText.setGravity(next | Gravity.CENTER_VERTICAL);
	}
}
