/*
 * Drives the photo-frame editor end to end under Robolectric. It launches the app through to the
 * editor, adds photos through the gallery screen, works the menus and dialogs, and checks the
 * pixels the sticker view draws. Helpers turn frame-pixel coordinates into screen points from the
 * view's frameBounds and image width. They idle the main looper after each action so that posted
 * work runs before the assertions. Setup writes two small pictures to the shared Pictures folder
 * before launch, because the gallery lists them and pick asserts that both are present.
 */
package com.obdeMex.Butterfly.Photo.Frames.Dual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.photo.frame.util.image.BitmapLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The editor's jobs, each through the screens as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest
{
	// Photo area centres of frame_land_1, in frame pixels.
	static final float[]	C1	= { 155, 146 }, C2 = { 400, 326 };
	Act_Photo_in_Frame_Port	editor;
	StickerView_Port		view;
	/**
	 * These are the two-colour picture and the plain picture that setup writes.
	 */
	File					redGreen, blue;

	@Before
	public void start() throws Exception
	{
		// Runs AsyncTasks on the calling thread, so background loads finish before the next
		// assertion.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		final File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		pictures.mkdirs();
		this.redGreen = picture(new File(pictures, "red_green.png"), Color.RED, Color.GREEN);
		// JPEG is lossy, which is why blue pixels are compared with near rather than with
		// equality.
		this.blue = picture(new File(pictures, "blue.jpg"), Color.BLUE, Color.BLUE);
		// Follows the app's own start chain; the cast throws if that chain does not end on the
		// editor.
		this.editor = (Act_Photo_in_Frame_Port) Start.launch();
		this.view = this.editor.stickerView;
	}

	/** A 200 x 100 picture, left half one colour, right half another. */
	static File picture(final File file, final int left, final int right) throws Exception
	{
		final Bitmap b = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		b.eraseColor(left);
		for (int x = 100; x < 200; x++)
		{
			for (int y = 0; y < 100; y++)
			{
				b.setPixel(x, y, right);
			}
		}
		try (FileOutputStream out = new FileOutputStream(file))
		{
			// The format follows the file extension; PNG keeps the red and green exact for
			// equality checks.
			b.compress(file.getName().endsWith("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
		}
		return file;
	}

	Bitmap screen()
	{
		// The view must already be laid out, since createBitmap throws on a zero width or height.
		final Bitmap b = Bitmap.createBitmap(this.view.getWidth(), this.view.getHeight(), Bitmap.Config.ARGB_8888);
		this.view.draw(new Canvas(b));
		return b;
	}

	/** The screen point of a frame pixel. */
	float[] at(final float x, final float y)
	{
		// The width ratio serves both axes, which assumes the frame is scaled evenly. For example,
		// an 800 px frame shown 400 px wide gives 0.5, so frame pixel (155,146) lands at
		// left+77.5, top+73.
		final float scale = this.view.frameBounds.width() / (float) this.view.getImage().getWidth();
		return new float[] { x * scale + this.view.frameBounds.left, y * scale + this.view.frameBounds.top };
	}

	int pixel(final Bitmap b, final float x, final float y)
	{
		final float[] p = at(x, y);
		// Truncates to whole screen pixels.
		return b.getPixel((int) p[0], (int) p[1]);
	}

	static boolean near(final int actual, final int expected)
	{
		// Ignores alpha and lets each channel differ by up to 39, which is enough for JPEG noise
		// and light blending.
		return Math.abs(Color.red(actual) - Color.red(expected)) < 40 && Math.abs(Color.green(actual) - Color.green(expected)) < 40
				&& Math.abs(Color.blue(actual) - Color.blue(expected)) < 40;
	}

	void touch(final float[] from, final float[] to)
	{
		this.view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
		// This is a reference comparison. tap passes the same array twice, so no MOVE is sent and
		// the view sees a plain tap.
		if (to != from)
		{
			this.view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, to[0], to[1], 0));
		}
		this.view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, to[0], to[1], 0));
		// Lets anything the view posted, such as dialogs or activity starts, take place now.
		ShadowLooper.idleMainLooper();
	}

	void tap(final float[] p)
	{
		touch(p, p);
	}

	/** Picks a picture in the gallery that the editor opened, and hands the result back. */
	void pick(final File file)
	{
		// Throws NullPointerException if the editor started no activity for result.
		final Intent request = shadowOf(this.editor).getNextStartedActivityForResult().intent;
		final Act_Gallery gallery = Robolectric.buildActivity(Act_Gallery.class, request).setup().get();
		assertTrue(gallery.paths.contains(this.redGreen.getPath()) && gallery.paths.contains(this.blue.getPath()));
		// Only the position is supplied; the parent, the view and the id are null or zero.
		gallery.onItemClick(null, null, gallery.paths.indexOf(file.getPath()), 0);
		assertTrue(gallery.isFinishing());
		// Receives the result as the gallery left it, so a cancel arrives as a cancel.
		shadowOf(this.editor).receiveResult(request, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
		ShadowLooper.idleMainLooper();
	}

	void addPhoto(final float[] center, final File file)
	{
		// Tapping an empty area is what opens the gallery.
		tap(at(center[0], center[1]));
		pick(file);
	}

	void click(final int id)
	{
		this.editor.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	Dialog tapMenu(final float[] center, final int button)
	{
		tap(at(center[0], center[1]));
		// Takes whichever dialog was shown last, so a tap that opens nothing would reuse an
		// earlier menu.
		final Dialog menu = ShadowDialog.getLatestDialog();
		menu.findViewById(button).performClick();
		ShadowLooper.idleMainLooper();
		return menu;
	}

	/** Taps the swatch of a colour in a grid that the text dialog shows. */
	static void swatch(final GridView grid, final int[] colors, final int color)
	{
		for (int i = 0; i < colors.length; i++)
		{
			if (colors[i] == color)
			{
				// The swatch inside each item has the colour itself as its id; a colour listed
				// twice would be clicked twice.
				grid.getAdapter().getView(i, null, grid).findViewById(color).performClick();
			}
		}
	}

	void addSticker(final int position)
	{
		click(R.id.main_sticker);
		final Dialog dialog = ShadowDialog.getLatestDialog();
		final GridView grid = (GridView) dialog.findViewById(R.id.gridViewSticker);
		// Sticker views take the drawable id from StickerAssets as their view id.
		grid.getAdapter().getView(position, null, grid).findViewById(StickerAssets.stickers[position]).performClick();
		// Choosing a sticker must close the picker.
		assertFalse(dialog.isShowing());
	}

	StickerItem item(final int index)
	{
		return this.view.getStickers().get(index);
	}

	@Test
	public void startShowsTexturedFrameWithGlowAndPlusOnEachArea()
	{
		assertEquals(R.drawable.frame_land_1, shadowOf(this.view.getImage()).getCreatedFromResId());
		final Bitmap b = screen();
		// Frame pixel (8,240) lies on the textured border.
		assertTrue(near(pixel(b, 8, 240), 0xFFC8A060));
		// The glow darkens the background just inside an area's edge, not far from it.
		assertTrue(Color.red(pixel(b, 22, 300)) < 0xC0);
		// Away from the areas, the background keeps its exact colour.
		assertEquals(0xFFECEFF1, pixel(b, 100, 300));
		// The centre of each empty area shows the green plus.
		assertEquals(0xFF2E7D32, pixel(b, C1[0], C1[1]));
		assertEquals(0xFF2E7D32, pixel(b, C2[0], C2[1]));
	}

	@Test
	public void plusOpensGalleryAndPhotoFillsOnlyItsArea()
	{
		addPhoto(C1, this.redGreen);
		Bitmap b = screen();
		// The picture's red half lies left of the centre and its green half right of it, so the
		// photo is centred and not flipped.
		assertEquals(Color.RED, pixel(b, C1[0] - 20, C1[1]));
		assertEquals(Color.GREEN, pixel(b, C1[0] + 20, C1[1]));
		// Clipped to area 1: the photo does not reach into area 2, whose "+" stays.
		assertEquals(0xFFECEFF1, pixel(b, 500, 146));
		assertEquals(0xFF2E7D32, pixel(b, C2[0], C2[1]));
		addPhoto(C2, this.blue);
		b = screen();
		assertTrue(near(pixel(b, C2[0], C2[1]), Color.BLUE));
		// One shape is counted for each area that holds a photo.
		assertEquals(2, this.view.getShapeCount());
	}

	@Test
	public void galleryBackCancels()
	{
		tap(at(C1[0], C1[1]));
		final Intent request = shadowOf(this.editor).getNextStartedActivityForResult().intent;
		final Act_Gallery gallery = Robolectric.buildActivity(Act_Gallery.class, request).setup().get();
		// Back closes the gallery without a picture, and the editor must add nothing.
		gallery.onBackPressed();
		shadowOf(this.editor).receiveResult(request, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
		ShadowLooper.idleMainLooper();
		assertTrue(this.view.getStickers().isEmpty());
	}

	@Test
	public void dragMovesPhotoAndStickerAndTapReachesEditor()
	{
		addPhoto(C1, this.redGreen);
		final RectF before = item(0).getBounds();
		final float[] from = at(C1[0], C1[1]);
		touch(from, new float[] { from[0] + 30, from[1] });
		// The photo follows the 30 px drag exactly.
		assertEquals(before.centerX() + 30, item(0).getBounds().centerX(), 0.01);
		// A drag must not open the photo menu; no dialog has been shown at all in this test.
		assertNull(ShadowDialog.getLatestDialog());
		// A tap within the photo but away from the area centre marks it as the editor's selected
		// item.
		tap(at(C1[0], C1[1] + 60));
		assertSame(item(0), this.editor.selectedSticker);
		addSticker(0);
		final RectF sticker = item(1).getBounds();
		touch(new float[] { sticker.centerX(), sticker.centerY() }, new float[] { sticker.centerX() - 20, sticker.centerY() + 10 });
		// Only the vertical part of the sticker drag is checked.
		assertEquals(sticker.centerY() + 10, item(1).getBounds().centerY(), 0.01);
	}

	@Test
	public void photoMenuFlipsFiltersAndCancelsOnTheTappedPhotoOnly()
	{
		addPhoto(C1, this.redGreen);
		addPhoto(C2, this.blue);
		tapMenu(C1, R.id.double_flip_image);
		Bitmap b = screen();
		// Flipping swaps the halves, so green is now left of the centre, and area 2 is untouched.
		assertEquals(Color.GREEN, pixel(b, C1[0] - 20, C1[1]));
		assertTrue(near(pixel(b, C2[0], C2[1]), Color.BLUE));
		tapMenu(C1, R.id.double_filter);
		AlertDialog effects = (AlertDialog) ShadowDialog.getLatestDialog();
		// The effect is picked by enum position, so the list order must match StickerEffect.
		shadowOf(effects.getListView()).performItemClick(StickerEffect.Gray.ordinal());
		b = screen();
		final int gray = pixel(b, C1[0] - 20, C1[1]);
		// Gray has equal channels; red > 0 rules out black.
		assertTrue(Color.red(gray) == Color.green(gray) && Color.green(gray) == Color.blue(gray) && Color.red(gray) > 0);
		assertTrue(near(pixel(b, C2[0], C2[1]), Color.BLUE));
		final Dialog menu = tapMenu(C1, R.id.double_btn_cancel);
		assertFalse(menu.isShowing());
		// Cancel closes the menu and leaves the effect in place.
		assertEquals(gray, pixel(screen(), C1[0] - 20, C1[1]));
	}

	@Test
	public void replaceKeepsTheAreaAndTheEffect()
	{
		addPhoto(C1, this.redGreen);
		addPhoto(C2, this.blue);
		tapMenu(C2, R.id.double_filter);
		shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(StickerEffect.Invert.ordinal());
		tapMenu(C2, R.id.double_replace_image);
		pick(this.redGreen);
		final Bitmap b = screen();
		// The red half, inverted, centred on area 2.
		assertTrue(near(pixel(b, C2[0] - 20, C2[1]), Color.CYAN));
		assertEquals(Color.RED, pixel(b, C1[0] - 20, C1[1]));
		// The replaced photo is swapped in place, so the count stays at 2.
		assertEquals(2, this.view.getStickers().size());
	}

	@Test
	public void editedCopyResultReplacesTheSelectedPhoto()
	{
		addPhoto(C1, this.redGreen);
		addPhoto(C2, this.blue);
		tapMenu(C1, R.id.double_btn_cancel);
		// Passes a result with code 101 and a savepath extra. The picture at that path replaces
		// the photo last opened by a menu tap, which is area 1 here.
		this.editor.onActivityResult(101, Activity.RESULT_OK, new Intent().putExtra("savepath", this.blue.getPath()));
		ShadowLooper.idleMainLooper();
		assertTrue(near(pixel(screen(), C1[0] - 20, C1[1]), Color.BLUE));
	}

	@Test
	public void stickerDialogAddsStickersAndTheDeleteDialogRemovesOnYesOnly()
	{
		final Bitmap frame = this.view.getImage();
		addSticker(0);
		addSticker(2);
		// Adding stickers must keep the same frame bitmap object.
		assertSame(frame, this.view.getImage());
		assertTrue(item(0).isSticker() && item(1).isSticker());
		final RectF bounds = item(1).getBounds();
		final int drawn = screen().getPixel((int) bounds.centerX(), (int) bounds.centerY());
		// The second sticker's centre is drawn in its own green, over whatever lies beneath.
		assertTrue(near(drawn, 0xFF43A047));
		final StickerItem sticker = item(1);
		tap(new float[] { bounds.centerX(), bounds.centerY() });
		// No keeps the sticker.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialogNo).performClick();
		assertTrue(this.view.getStickers().contains(sticker));
		tap(new float[] { bounds.centerX(), bounds.centerY() });
		// Yes removes the sticker and it is no longer drawn.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialogYes).performClick();
		assertFalse(this.view.getStickers().contains(sticker));
		assertNotEquals(drawn, screen().getPixel((int) bounds.centerX(), (int) bounds.centerY()));
	}

	@Test
	public void frameStripChangesFrameAndMovesPhotosIntoItsAreas()
	{
		addPhoto(C1, this.redGreen);
		addPhoto(C2, this.blue);
		click(R.id.main_frame);
		final View panel = this.editor.findViewById(R.id.main_include_frame);
		assertEquals(View.VISIBLE, panel.getVisibility());
		final LinearLayout strip = (LinearLayout) this.editor.findViewById(R.id.linear_frame);
		// The strip holds ten frames; child 1 selects frame_land_2.
		assertEquals(10, strip.getChildCount());
		strip.getChildAt(1).performClick();
		// Choosing a frame closes the panel.
		assertEquals(View.GONE, panel.getVisibility());
		assertEquals(R.drawable.frame_land_2, shadowOf(this.view.getImage()).getCreatedFromResId());
		final Bitmap b = screen();
		assertTrue(near(pixel(b, 416, 240), 0xFFC8A060));
		// The red half lands left of frame 2's first area centre, so the photos move into the new
		// areas.
		assertEquals(Color.RED, pixel(b, 138 - 20, 300));
		assertTrue(near(pixel(b, 674, 163), Color.BLUE));
		// Clipped to frame 2's left area.
		assertTrue(near(pixel(b, 380, 300), Color.GREEN));
		final Bitmap frame = this.view.getImage();
		this.editor.onFrameSelected(R.drawable.frame_land_2);
		// Choosing the frame already shown keeps the same bitmap object, so it is not reloaded.
		assertSame(frame, this.view.getImage());
	}

	@Test
	public void textureStripRetexturesAndDoneHides()
	{
		click(R.id.main_texture);
		final View panel = this.editor.findViewById(R.id.main_include_texture);
		assertEquals(View.VISIBLE, panel.getVisibility());
		final LinearLayout strip = (LinearLayout) this.editor.findViewById(R.id.linear_filter);
		assertEquals(FrameDataApplication.textureDrawables.length, strip.getChildCount());
		// The reset proves the click set textureResId, rather than a value left over from before.
		this.editor.textureResId = 0;
		strip.getChildAt(1).performClick();
		assertEquals(FrameDataApplication.textureDrawables[1], this.editor.textureResId);
		// The border still shows texture colours after retexturing.
		assertTrue(near(pixel(screen(), 8, 240), 0xFFC8A060));
		click(R.id.imageview_done);
		assertEquals(View.GONE, panel.getVisibility());
	}

	@Test
	public void textDialogPutsStyledTextOnTheCanvas()
	{
		click(R.id.main_text);
		final Dialog dialog = this.editor.textDialog;
		this.editor.textEditText.setText("Hello");
		dialog.findViewById(R.id.main_text_img_color).performClick();
		final GridView colors = (GridView) dialog.findViewById(R.id.main_text_gv_colors);
		swatch(colors, TextColorClickListener.COLORS, Color.parseColor("#123123"));
		ShadowLooper.idleMainLooper();
		final AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
		// In the text colour list, the #123123 swatch opens a colour picker. The colour confirmed
		// with OK becomes the text colour, which is asserted to be red.
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(Color.RED, this.editor.textEditText.getCurrentTextColor());
		swatch(colors, TextColorClickListener.COLORS, Color.BLUE);
		// Each swatch click replaces the previous one, so red is the final text colour.
		swatch(colors, TextColorClickListener.COLORS, Color.RED);
		dialog.findViewById(R.id.main_text_img_textures).performClick();
		// The background grid gets yellow, and the slider sets its opacity to 128 of 255.
		swatch((GridView) dialog.findViewById(R.id.main_text_colors2), TextTextureClickListener.COLORS, Color.YELLOW);
		((android.widget.SeekBar) dialog.findViewById(R.id.main_text_seekbar)).setProgress(128);
		dialog.findViewById(R.id.main_text_img_typeface).performClick();
		final GridView fonts = (GridView) dialog.findViewById(R.id.main_text_gridView);
		// The font grid offers 15 typefaces.
		assertEquals(15, fonts.getAdapter().getCount());
		fonts.getAdapter().getView(2, null, fonts).performClick();
		dialog.findViewById(R.id.main_text_img_align).performClick();
		// A single align click turns the gravity to right.
		assertEquals(android.view.Gravity.RIGHT, this.editor.textEditText.getGravity() & android.view.Gravity.HORIZONTAL_GRAVITY_MASK);
		dialog.findViewById(R.id.main_text_img_done).performClick();
		assertFalse(dialog.isShowing());
		final Bitmap text = item(0).getBitmap();
		int red = 0, yellow = 0, redRight = 0;
		for (int x = 0; x < text.getWidth(); x++)
		{
			for (int y = 0; y < text.getHeight(); y++)
			{
				// Alpha is forced to full so that colours compare whatever the opacity.
				final int p = text.getPixel(x, y) | 0xFF000000;
				// Every pixel of the text bitmap, text and background alike, is at most 128
				// opaque.
				assertTrue(Color.alpha(text.getPixel(x, y)) <= 128);
				yellow += p == Color.YELLOW ? 1 : 0;
				red += p == Color.RED ? 1 : 0;
				redRight += p == Color.RED && x > text.getWidth() / 2 ? 1 : 0;
			}
		}
		// There is more yellow background than red text, some red is drawn, and all of it lies
		// right of the middle, which agrees with right alignment.
		assertTrue(yellow > red && red > 0 && redRight == red);
		assertTrue(item(0).isSticker());
	}

	@Test
	public void saveWritesANewPngEachTimeAndTheShareScreenSharesAndDeletes() throws Exception
	{
		final File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/" + this.editor.getString(R.string.app_name));
		click(R.id.main_save);
		// Saving with no photos only shows this toast and writes nothing.
		assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
		assertFalse(folder.exists() && folder.list().length > 0);
		addPhoto(C1, this.redGreen);
		addPhoto(C2, this.blue);
		click(R.id.main_save);
		final Intent first = shadowOf(this.editor).getNextStartedActivity();
		click(R.id.main_save);
		final Intent second = shadowOf(this.editor).getNextStartedActivity();
		// Each save writes its own file and starts the share screen with its path.
		assertEquals(2, folder.list().length);
		final File file = new File(first.getStringExtra("path"));
		assertNotEquals(file, new File(second.getStringExtra("path")));
		final Bitmap saved = BitmapFactory.decodeFile(file.getPath());
		// The saved PNG matches the view's own rendering pixel for pixel.
		assertTrue(saved.sameAs(screen()));
		final Act_Delete_Share share = Robolectric.buildActivity(Act_Delete_Share.class, first).setup().get();
		share.findViewById(R.id.share_share).performClick();
		final Intent chooser = shadowOf(share).getNextStartedActivity();
		final Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// Share starts a chooser that wraps ACTION_SEND, with the saved file as its stream.
		assertEquals(file.getPath(), ((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		share.findViewById(R.id.share_delete).performClick();
		assertFalse(file.exists());
		// Delete removes the file and closes the share screen.
		assertTrue(share.isFinishing());
		final Act_Delete_Share other = Robolectric.buildActivity(Act_Delete_Share.class, second).setup().get();
		other.onBackPressed();
		assertTrue(other.isFinishing());
	}

	@Test
	public void backClosesOnePanelAtATimeThenTheEditorAndItsTempFolder()
	{
		// The app creates saveDir by the time the editor is up.
		assertTrue(new File(AppPaths.saveDir).isDirectory());
		final File temp = new File(Environment.getExternalStorageDirectory(), "dcim/" + AppFolder.name + "/temp");
		// The nested paint folder shows that the temp folder is removed with everything inside it.
		new File(temp, "paint").mkdirs();
		click(R.id.main_frame);
		click(R.id.main_texture);
		// With two panels open, back closes only the texture panel.
		this.editor.onBackPressed();
		assertEquals(View.GONE, this.editor.findViewById(R.id.main_include_texture).getVisibility());
		assertFalse(this.editor.isFinishing());
		click(R.id.main_frame);
		this.editor.onBackPressed();
		assertFalse(this.editor.isFinishing());
		this.editor.onBackPressed();
		// Once no panel is open, back finishes the editor.
		assertTrue(this.editor.isFinishing());
		// Called by hand because finishing under Robolectric does not run onDestroy.
		this.editor.onDestroy();
		assertFalse(temp.exists());
	}

	@Test
	public void frameLookupsPointEachFrameAtItsOwnGeometry()
	{
		final FrameDataApplication data = new FrameDataApplication();
		for (int i = 0; i < FrameDataApplication.frameDrawables.length; i++)
		{
			// The lookup must return the stored element itself for each drawable id.
			assertSame(FrameDataApplication.framePolygons[i], FrameDataApplication.getFramePolygons(FrameDataApplication.frameDrawables[i]));
			assertSame(data.frameCenters[i], data.getFrameCenters(FrameDataApplication.frameDrawables[i]));
		}
		assertNull(FrameDataApplication.getFramePolygons(R.drawable.btn_plus));
		// Ids that are not frames give null from both lookups.
		assertNull(data.getFrameCenters(0));
	}

	@Test
	public void bitmapLoaderFitsWithinTheGivenSize() throws Exception
	{
		final File big = picture(new File(this.redGreen.getParent(), "big.png"), Color.RED, Color.GREEN);
		final Bitmap fitted = BitmapLoader.loadBitmap(this.editor, 50, 40, true, null, big.getPath());
		assertEquals(50, fitted.getWidth());
		// Subsampling alone reaches 50x25 here, with no scaling pass.
		assertEquals(25, fitted.getHeight());
		// Bounds above the picture's size give sample 1 and a scale over 1, so the full 200 px
		// width comes back.
		assertEquals(200, BitmapLoader.loadBitmap(this.editor, 320, 470, true, null, big.getPath()).getWidth());
	}
}
