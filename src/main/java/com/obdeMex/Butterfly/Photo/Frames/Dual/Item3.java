/*
 * A plain EditText with the two-argument constructor that layout inflation calls, so it can be
 * declared in XML.
 */
package com.obdeMex.Butterfly.Photo.Frames.Dual;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The text field of the text dialog. */
public class Item3 extends EditText
{
	public Item3(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
	}
}
