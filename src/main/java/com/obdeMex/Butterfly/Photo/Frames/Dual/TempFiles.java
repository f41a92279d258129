/*
 * Deletes depth-first, children before their folder, since File.delete fails on a non-empty
 * folder; listFiles returns null for a plain file or a missing path, which ends the recursion.
 */
package com.obdeMex.Butterfly.Photo.Frames.Dual;

import java.io.File;

public class TempFiles
{
	/** Deletes a file, or a folder with all it holds. */
	public static void delete(final String path)
	{
		final File file = new File(path);
		final File[] children = file.listFiles();
		if (children != null)
		{
			for (final File child : children)
			{
				delete(child.getPath());
			}
		}
		file.delete();
	}
}
