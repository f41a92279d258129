/*
 * Dismisses the photo menu, then lists every StickerEffect by its enum name. Picking a row applies
 * effects[which] to the held item through the sticker view, which redraws.
 */
package com.obdeMex.Butterfly.Photo.Frames.Dual;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

/** Closes the menu and lets the user pick the effect that the tapped photo is drawn with. */
class FilterImageClickListener implements View.OnClickListener
{
	final Act_Photo_in_Frame_Port	activity;
	final Dialog					dialog;
	final Object					item;

	FilterImageClickListener(final Act_Photo_in_Frame_Port activity, final Dialog dialog, final Object item)
	{
		this.activity = activity;
		this.dialog = dialog;
		this.item = item;
	}

	@Override
	public void onClick(final View v)
	{
		this.dialog.dismiss();
		// Rows follow the order of values(), so which indexes the same array: row 0 is None, which
		// clears the filter.
		final StickerEffect[] effects = StickerEffect.values();
		final String[] names = new String[effects.length];
		for (int i = 0; i < effects.length; i++)
		{
			names[i] = effects[i].name();
		}
		new AlertDialog.Builder(this.activity).setItems(names, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(final DialogInterface d, final int which)
			{
				// item must be a StickerItem; the cast fails for anything else.
				FilterImageClickListener.this.activity.stickerView.setStickerEffect((StickerItem) FilterImageClickListener.this.item, effects[which]);
			}
		}).show();
	}
}
