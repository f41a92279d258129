/*
 * Builds the static folder paths once, when the class loads, from external storage; paintDir sits
 * inside saveDir.
 */
package com.obdeMex.Butterfly.Photo.Frames.Dual;

import android.os.Environment;

/** The editor's working folders, inside the temp folder that it deletes when it closes. */
public class AppPaths
{
	public static final String	saveDir			= Environment.getExternalStorageDirectory() + "/dcim/" + AppFolder.name + "/temp";
	public static final String	paintDir		= saveDir + "/paint";
	public static boolean		isEditorOpen;
}
