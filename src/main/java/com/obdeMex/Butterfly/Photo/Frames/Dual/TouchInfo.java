/*
 * An immutable pair of coordinates, fixed by the constructor.
 */
package com.obdeMex.Butterfly.Photo.Frames.Dual;

/** A touch point in view pixels. */
public class TouchInfo
{
	private final float	x;
	private final float	y;

	public TouchInfo(final float x, final float y)
	{
		this.x = x;
		this.y = y;
	}

	public float getX()
	{
		return this.x;
	}

	public float getY()
	{
		return this.y;
	}
}
