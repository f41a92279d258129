/*
 * Stores the tapped texture on the activity, rebuilds the frame bitmap with the texture first and
 * the glow over it, then redraws the view. The view id must be a valid index into
 * textureDrawables.
 */
package com.obdeMex.Butterfly.Photo.Frames.Dual;

import android.view.View;

/** Re-textures the frame with the tapped texture, whose index is the item's id. */
class TextureItemClickListener implements View.OnClickListener
{
	final Act_Photo_in_Frame_Port	activity;

	TextureItemClickListener(final Act_Photo_in_Frame_Port activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(final View v)
	{
		this.activity.textureResId = FrameDataApplication.textureDrawables[v.getId()];
		this.activity.stickerView.setTexturedFrame(this.activity.applyGlow(this.activity.applyTexture(this.activity.textureResId)));
		this.activity.stickerView.invalidate();
	}
}
