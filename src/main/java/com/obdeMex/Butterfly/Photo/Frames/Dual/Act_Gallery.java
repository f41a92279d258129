/*
 * Walks the public DCIM and Pictures folders for JPEG and PNG files and shows them in a
 * three-column grid. The tapped file's path goes back to the caller as the result. onCreate fills
 * paths before the adapter wraps the list, so a grid position indexes paths directly and
 * onItemClick reads the path at that position. Thumbnails load through Universal Image Loader.
 */
package com.obdeMex.Butterfly.Photo.Frames.Dual;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;

/** The device's pictures (DCIM and Pictures); a tap returns the picked one as the "path" extra. */
public class Act_Gallery extends Activity implements AdapterView.OnItemClickListener
{
	/**
	 * Paths in walk order: DCIM first, then Pictures, each walked depth-first.
	 */
	final ArrayList<String>	paths	= new ArrayList<String>();

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
		collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
		final GridView grid = new GridView(this);
		grid.setNumColumns(3);
		// Resource id 0 is passed because getView builds its own ImageView and never inflates a
		// layout.
		grid.setAdapter(new ArrayAdapter<String>(this, 0, this.paths)
		{
			@Override
			public View getView(final int position, final View convertView, final ViewGroup parent)
			{
				// Reuses the recycled cell when the grid offers one. Each cell is 240 pixels tall
				// and cropped to fill it.
				final ImageView picture = convertView != null ? (ImageView) convertView : new ImageView(getContext());
				picture.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 240));
				picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
				ImageLoader.getInstance().displayImage("file://" + getItem(position), picture);
				return picture;
			}
		});
		grid.setOnItemClickListener(this);
		setContentView(grid);
	}

	private void collect(final File folder)
	{
		// listFiles returns null for a missing or unreadable folder, which is then skipped, so a
		// device without a Pictures folder just yields fewer entries.
		final File[] files = folder.listFiles();
		if (files == null)
		{
			return;
		}
		// The regex must match the whole lower-cased name: photo.JPG and a.jpeg pass,
		// photo.jpg.bak does not.
		for (final File file : files)
		{
			if (file.isDirectory())
			{
				collect(file);
			}
			else if (file.getName().toLowerCase().matches(".*\\.(jpe?g|png)"))
			{
				this.paths.add(file.getPath());
			}
		}
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
	{
		// The result carries the path under "path" and reaches the caller's onActivityResult with
		// the caller's request code, such as 105 from ReplaceImageClickListener.
		setResult(RESULT_OK, new Intent().putExtra("path", this.paths.get(position)));
		finish();
	}
}
