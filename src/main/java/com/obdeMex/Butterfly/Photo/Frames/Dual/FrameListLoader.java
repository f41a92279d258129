/*
 * Inflates one item_2 view for each drawable in FrameDataApplication.frameDrawables, in array
 * order, and shows the frame in it. Taps go to the given listener.
 */
package com.obdeMex.Butterfly.Photo.Frames.Dual;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** Fills the frame strip with the frames; a tap reports the frame's drawable id. */
public class FrameListLoader
{
	public static void load(final Context context, final LinearLayout container, final FrameSelectListener listener, final int type)
	{
		for (final int frame : FrameDataApplication.frameDrawables)
		{
			// Inflating against the container without attaching gives the item the container's
			// layout params; addView then attaches it. Calling load twice appends a second set.
			final View item = LayoutInflater.from(context).inflate(R.layout.item_2, container, false);
			((ImageView) item.findViewById(R.id.item_imageview2)).setImageResource(frame);
			item.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(final View v)
				{
					listener.onFrameSelected(frame);
				}
			});
			container.addView(item);
		}
	}
}
