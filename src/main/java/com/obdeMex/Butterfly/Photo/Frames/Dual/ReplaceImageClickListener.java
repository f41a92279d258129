/*
 * Dismisses the item menu and starts Act_Gallery for a result with request code 105, so the pick
 * comes back to the editor's onActivityResult under that code.
 */
package com.obdeMex.Butterfly.Photo.Frames.Dual;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/** Closes the menu and opens the gallery for the photo that replaces the tapped one. */
class ReplaceImageClickListener implements View.OnClickListener
{
	final Act_Photo_in_Frame_Port	activity;
	final Dialog					dialog;

	ReplaceImageClickListener(final Act_Photo_in_Frame_Port activity, final Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v)
	{
		this.dialog.dismiss();
		this.activity.startActivityForResult(new Intent(this.activity, Act_Gallery.class), 105);
	}
}
