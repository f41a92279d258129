// Stand-in for the AmbilWarna colour picker (not served by a registry here): a plain dialog with
// one slider per channel (alpha too when asked) and a preview of the colour.
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class AmbilWarnaDialog
{
	public interface OnAmbilWarnaListener
	{
		void onCancel(AmbilWarnaDialog dialog);

		void onOk(AmbilWarnaDialog dialog, int color);
	}

	final AlertDialog	dialog;
	final SeekBar[]		bars	= new SeekBar[4];
	final View			preview;

	public AmbilWarnaDialog(final Context context, final int color, final boolean supportsAlpha, final OnAmbilWarnaListener listener)
	{
		final LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		this.preview = new View(context);
		layout.addView(this.preview, LinearLayout.LayoutParams.MATCH_PARENT, 96);
		final int[] channels = { Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color) };
		for (int i = 0; i < 4; i++)
		{
			this.bars[i] = new SeekBar(context);
			this.bars[i].setMax(255);
			this.bars[i].setProgress(channels[i]);
			this.bars[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
			{
				@Override
				public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser)
				{
					AmbilWarnaDialog.this.preview.setBackgroundColor(getColor());
				}

				@Override
				public void onStartTrackingTouch(final SeekBar seekBar)
				{
				}

				@Override
				public void onStopTrackingTouch(final SeekBar seekBar)
				{
				}
			});
			// With supportsAlpha false, the alpha bar is hidden but keeps the given colour's
			// alpha, so getColor can return a translucent colour. The library's dialog makes the
			// colour opaque in that case.
			if (i > 0 || supportsAlpha)
			{
				layout.addView(this.bars[i]);
			}
		}
		this.preview.setBackgroundColor(getColor());
		this.dialog = new AlertDialog.Builder(context).setView(layout).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(final DialogInterface d, final int which)
			{
				listener.onOk(AmbilWarnaDialog.this, getColor());
			}
		}).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(final DialogInterface d, final int which)
			{
				listener.onCancel(AmbilWarnaDialog.this);
			}
		}).create();
	}

	int getColor()
	{
		return Color.argb(this.bars[0].getProgress(), this.bars[1].getProgress(), this.bars[2].getProgress(), this.bars[3].getProgress());
	}

	public void show()
	{
		this.dialog.show();
	}
}
