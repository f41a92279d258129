/*
 * Follows the app's launch chain. It builds the manifest's launcher activity, then each activity
 * that one starts, and returns the last. EditorTest reaches the editor through launch, and start
 * saves a picture of that screen.
 */
package com.obdeMex.Butterfly.Photo.Frames.Dual;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android would, with Robolectric as the host: the manifest's launcher, then the
 * screen it opens. Writes a PNG of that screen to target/ and prints its path. Not a test: run it
 * with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
	@SuppressWarnings("unchecked")
	static Activity launch() throws Exception
	{
		final Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity activity = null;
		while (intent != null)
		{
			// Each started intent must name its component, whose class is loaded by that name. The
			// loop ends when a screen starts nothing more.
			activity = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
			intent = shadowOf(app).getNextStartedActivity();
		}
		return activity;
	}

	@Test
	public void start() throws Exception
	{
		final View screen = launch().getWindow().getDecorView();
		final Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, so target/ must exist there or the stream
		// throws.
		final File file = new File("target/start.png");
		try (FileOutputStream out = new FileOutputStream(file))
		{
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(file.getAbsolutePath());
	}
}
