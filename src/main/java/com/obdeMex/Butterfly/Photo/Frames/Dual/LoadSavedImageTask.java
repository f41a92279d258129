/*
 * Inherits everything from ReplacePhotoTask; the path it acts on is the one given to execute.
 */
package com.obdeMex.Butterfly.Photo.Frames.Dual;

/** Puts an edited copy of the selected photo in its place, as a replacement does. */
class LoadSavedImageTask extends ReplacePhotoTask
{
	LoadSavedImageTask(final Act_Photo_in_Frame_Port activity, final String path)
	{
		super(activity, path);
	}
}
