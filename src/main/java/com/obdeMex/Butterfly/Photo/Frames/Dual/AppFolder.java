/*
 * A constant folder name that other code joins into storage paths.
 */
package com.obdeMex.Butterfly.Photo.Frames.Dual;

/** The app's folder name under DCIM, the same as its app_name. */
public class AppFolder
{
	public static final String	name	= "Dual Frames";
}
