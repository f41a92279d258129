/*
 * Holds the geometry of ten landscape frame drawables, each with two photo areas, and sets up the
 * shared image loader when the app starts. framePolygons gives the outlines of the areas and
 * frameCenters their center points, both indexed in frameDrawables order. getFramePolygons and
 * getFrameCenters map a frame drawable resource id to its entry. The outlines are a static table
 * built once at class load, while the centers belong to the application instance, so
 * getFrameCenters needs that instance.
 */
package com.obdeMex.Butterfly.Photo.Frames.Dual;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class FrameDataApplication extends Application
{
	public static String					label			= "";
	/**
	 * This order fixes the index used by both tables: frame_land_1 is entry 0, and so on up to
	 * frame_land_10 at entry 9.
	 */
	public static final int[]				frameDrawables	= { R.drawable.frame_land_1, R.drawable.frame_land_2, R.drawable.frame_land_3,
			R.drawable.frame_land_4, R.drawable.frame_land_5, R.drawable.frame_land_6, R.drawable.frame_land_7, R.drawable.frame_land_8,
			R.drawable.frame_land_9, R.drawable.frame_land_10									};
	public static int[]						textureDrawables= { R.drawable.dummy_texture, R.drawable.dummy_texture		};
	// center points of the two photo areas of each frame
	public final float[][][]				frameCenters;
	// outlines of the two photo areas of each frame
	public static final float[][][][]		framePolygons;

	/**
	 * Runs once, when the class is first loaded, before any read of framePolygons or call to
	 * getFramePolygons.
	 */
	static
	{
		// The size comes from frameDrawables.length, which must be at least 10, or the
		// assignments below throw during class initialization. Each outline is a list of {x, y}
		// points within 0..800 by 0..480. For example, frame2 splits at x = 416 into a left area
		// 0..416 and a right area 416..800.
		final float[][][][] polygons = new float[frameDrawables.length][][][];
		/* frame1 */
		polygons[0] = new float[][][] {
								{ { 0, 0 }, { 397, 0 }, { 183, 480 }, { 0, 480 }, { 0, 0 } },
								{ { 390, 0 }, { 183, 480 }, { 800, 480 }, { 800, 0 }, { 390, 0 } } };
		/* frame2 */
		polygons[1] = new float[][][] {
								{ { 416, 0 }, { 416, 480 }, { 0, 480 }, { 0, 0 }, { 416, 0 } },
								{ { 416, 0 }, { 416, 480 }, { 800, 480 }, { 800, 0 }, { 416, 0 } } };
		/* frame3 */
		polygons[2] = new float[][][] {
								{ { 536, 0 }, { 526, 380 }, { 185, 369 }, { 230, 0 }, { 536, 0 } },
								{ { 536, 0 }, { 526, 380 }, { 800, 360 }, { 800, 0 }, { 536, 0 } } };
		/* frame4 */
		polygons[3] = new float[][][] {
								{ { 410, 0 }, { 386, 480 }, { 0, 480 }, { 0, 0 }, { 410, 0 } },
								{ { 410, 0 }, { 386, 480 }, { 800, 480 }, { 800, 0 }, { 410, 0 } } };
		/* frame5 */
		polygons[4] = new float[][][] {
								{ { 406, 0 }, { 404, 480 }, { 0, 480 }, { 0, 0 }, { 406, 0 } },
								{ { 406, 0 }, { 404, 480 }, { 800, 480 }, { 800, 0 }, { 406, 0 } } };
		/* frame6 */
		polygons[5] = new float[][][] {
								{ { 448, 0 }, { 432, 480 }, { 0, 480 }, { 0, 0 }, { 448, 0 } },
								{ { 448, 0 }, { 432, 480 }, { 800, 480 }, { 800, 0 }, { 406, 0 } } };
		/* frame7 */
		polygons[6] = new float[][][] {
								{ { 448, 0 }, { 432, 480 }, { 0, 480 }, { 0, 0 }, { 448, 0 } },
								{ { 448, 0 }, { 432, 480 }, { 800, 480 }, { 800, 0 }, { 406, 0 } } };
		/* frame8 */
		polygons[7] = new float[][][] {
								{ { 448, 0 }, { 432, 480 }, { 0, 480 }, { 0, 0 }, { 448, 0 } },
								{ { 448, 0 }, { 432, 480 }, { 800, 480 }, { 800, 0 }, { 406, 0 } } };
		/* frame9 */
		polygons[8] = new float[][][] {
								{ { 502, 0 }, { 376, 480 }, { 0, 480 }, { 0, 0 }, { 502, 0 } },
								{ { 502, 0 }, { 376, 480 }, { 800, 480 }, { 800, 0 }, { 406, 0 } } };
		/* frame10 */
		polygons[9] = new float[][][] {
								{ { 375, 0 }, { 356, 480 }, { 0, 480 }, { 0, 0 }, { 375, 0 } },
								{ { 375, 0 }, { 356, 480 }, { 800, 480 }, { 800, 0 }, { 406, 0 } } };
		// A static final field must be assigned exactly once in the initializer, so the finished
		// array is assigned here in one step.
		framePolygons = polygons;
	}

	/**
	 * Android creates the application object through this public no-argument constructor before it
	 * calls onCreate.
	 */
	public FrameDataApplication()
	{
		// Unlike the polygons, centers are built per instance. They need the same
		// frameDrawables.length of at least 10.
		final float[][][] centers = new float[frameDrawables.length][][];
		// Each entry holds {x, y} for the first and then the second photo area, inside the same
		// 0..800 by 0..480 range as the outlines. For frame_land_2, x = 138 lies left of its split
		// at x = 416 and x = 674 lies right of it.
		centers[0] = new float[][] { { 155, 146 }, { 400, 326 } }; // frame_land_1
		centers[1] = new float[][] { { 138, 300 }, { 674, 163 } }; // frame_land_2
		centers[2] = new float[][] { { 403, 156 }, { 648, 156 } }; // frame_land_3
		centers[3] = new float[][] { { 270, 286 }, { 493, 348 } }; // frame_land_4
		centers[4] = new float[][] { { 220, 191 }, { 590, 198 } }; // frame_land_5
		centers[5] = new float[][] { { 190, 114 }, { 660, 130 } }; // frame_land_6
		centers[6] = new float[][] { { 93, 249 }, { 702, 217 } }; // frame_land_7
		centers[7] = new float[][] { { 220, 252 }, { 652, 173 } }; // frame_land_8
		centers[8] = new float[][] { { 297, 245 }, { 597, 313 } }; // frame_land_9
		centers[9] = new float[][] { { 168, 235 }, { 540, 297 } }; // frame_land_10
		// A final instance field must be assigned exactly once in the constructor, so the filled
		// array is assigned last.
		this.frameCenters = centers;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		// The adapters and the gallery load their pictures through the shared image loader.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	/**
	 * Matches the id against the ten frame drawables and returns the two outlines at that frame's
	 * index, or null for any other id, so callers must check for null. The array returned is the
	 * shared static entry itself, so changing it changes it for every caller.
	 */
	public static float[][][] getFramePolygons(final int frameDrawable)
	{
		float[][][] polygon = null;
		switch (frameDrawable)
		{
			case R.drawable.frame_land_1:
			{
				polygon = FrameDataApplication.framePolygons[0];
				break;
			}
			case R.drawable.frame_land_2:
			{
				polygon = FrameDataApplication.framePolygons[1];
				break;
			}
			case R.drawable.frame_land_3:
			{
				polygon = FrameDataApplication.framePolygons[2];
				break;
			}
			case R.drawable.frame_land_4:
			{
				polygon = FrameDataApplication.framePolygons[3];
				break;
			}
			case R.drawable.frame_land_5:
			{
				polygon = FrameDataApplication.framePolygons[4];
				break;
			}
			case R.drawable.frame_land_6:
			{
				polygon = FrameDataApplication.framePolygons[5];
				break;
			}
			case R.drawable.frame_land_7:
			{
				polygon = FrameDataApplication.framePolygons[6];
				break;
			}
			case R.drawable.frame_land_8:
			{
				polygon = FrameDataApplication.framePolygons[7];
				break;
			}
			case R.drawable.frame_land_9:
			{
				polygon = FrameDataApplication.framePolygons[8];
				break;
			}
			case R.drawable.frame_land_10:
			{
				polygon = FrameDataApplication.framePolygons[9];
				break;
			}
		}
		return polygon;
	}

	/**
	 * Works like getFramePolygons but reads this instance's centers. For example,
	 * R.drawable.frame_land_3 returns {{403, 156}, {648, 156}}, and an id that is not a frame
	 * returns null.
	 */
	public final float[][] getFrameCenters(final int frameDrawable)
	{
		float[][] center = null;
		switch (frameDrawable)
		{
			case R.drawable.frame_land_1:
			{
				center = this.frameCenters[0];
				break;
			}
			case R.drawable.frame_land_2:
			{
				center = this.frameCenters[1];
				break;
			}
			case R.drawable.frame_land_3:
			{
				center = this.frameCenters[2];
				break;
			}
			case R.drawable.frame_land_4:
			{
				center = this.frameCenters[3];
				break;
			}
			case R.drawable.frame_land_5:
			{
				center = this.frameCenters[4];
				break;
			}
			case R.drawable.frame_land_6:
			{
				center = this.frameCenters[5];
				break;
			}
			case R.drawable.frame_land_7:
			{
				center = this.frameCenters[6];
				break;
			}
			case R.drawable.frame_land_8:
			{
				center = this.frameCenters[7];
				break;
			}
			case R.drawable.frame_land_9:
			{
				center = this.frameCenters[8];
				break;
			}
			case R.drawable.frame_land_10:
			{
				center = this.frameCenters[9];
				break;
			}
		}
		return center;
	}
}
