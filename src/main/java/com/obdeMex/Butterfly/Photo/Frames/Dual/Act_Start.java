/*
 * Opens the editor on the first frame drawable with type 0, then finishes, so Back from the editor
 * does not return here.
 */
package com.obdeMex.Butterfly.Photo.Frames.Dual;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** The launcher: opens the editor on the first frame. */
public class Act_Start extends Activity
{
	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, Act_Photo_in_Frame_Port.class).putExtra("frame", FrameDataApplication.frameDrawables[0]).putExtra("type", 0));
		finish();
	}
}
