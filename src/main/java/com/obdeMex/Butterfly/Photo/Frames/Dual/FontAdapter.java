/*
 * Feeds a grid with one "Abcd" TextView per font asset path, each set in its own typeface. A tap
 * goes straight to the context cast to FrameSelectListener, so the context passed in must
 * implement that interface. Each sample handles its own clicks; the grid's item listener is not
 * used.
 */
package com.obdeMex.Butterfly.Photo.Frames.Dual;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/** Grid of fonts from the assets, each a sample in its font; a tap reports the font's asset path. */
public class FontAdapter extends BaseAdapter
{
	final Context	context;
	final String[]	fontPaths;

	public FontAdapter(final Context context, final String[] fontPaths)
	{
		this.context = context;
		this.fontPaths = fontPaths;
	}

	@Override
	public int getCount()
	{
		return this.fontPaths.length;
	}

	@Override
	public Object getItem(final int position)
	{
		return this.fontPaths[position];
	}

	@Override
	public long getItemId(final int position)
	{
		return position;
	}

	@Override
	public View getView(final int pos, final View convertView, final ViewGroup parent)
	{
		// A new view and typeface are built on every call and convertView is not reused, so each
		// font is loaded from the assets again while scrolling.
		final TextView sample = new TextView(this.context);
		sample.setText("Abcd");
		sample.setTextSize(24);
		sample.setGravity(Gravity.CENTER);
		sample.setTypeface(Typeface.createFromAsset(this.context.getAssets(), this.fontPaths[pos]));
		// pos is final and captured, so each sample reports its own path.
		sample.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				((FrameSelectListener) FontAdapter.this.context).onFontSelected(FontAdapter.this.fontPaths[pos]);
			}
		});
		return sample;
	}
}
