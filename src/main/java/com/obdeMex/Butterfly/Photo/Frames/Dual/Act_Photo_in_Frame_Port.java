/*
 * Runs the portrait photo-frame editor. It loads a frame drawable chosen by resource id, and lets
 * the user fill each polygon slot of that frame with a gallery photo, add decorative stickers and
 * text, retexture the frame and save the result. StickerView_Port holds the frame image, the
 * placed items and their clip areas. This activity works out where each slot sits by scaling
 * FrameDataApplication's per-frame centers and polygons through mapRect, which also stores the
 * scaleX and scaleY that later clip paths depend on. Photos come back through onActivityResult and
 * are placed by background tasks, and taps on placed items open flip, filter, replace or delete
 * dialogs.
 */
package com.obdeMex.Butterfly.Photo.Frames.Dual;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.photo.frame.util.image.BitmapLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import yuku.ambilwarna.AmbilWarnaDialog;

public class Act_Photo_in_Frame_Port extends Activity implements View.OnClickListener,FrameSelectListener,TapListener,ButtonClickListener{
    StickerView_Port stickerView;
    private Dialog stickerDialog;
    Dialog textDialog;
    int pageIndex = 1;
    /**
     * One-based slot number of the frame shape the user is filling. It is set by onAddPhotoClick,
     * and addImage and replaceStickerImage subtract one before indexing the shape arrays.
     */
    int selectedIndex;
  /**
   * Frame category read from the launching intent's "type" extra and passed to FrameListLoader to
   * choose which frames are listed.
   */
  private  int frameType;
    /**
     * When false, which is the initial value, picked stickers are built here as StickerItem
     * objects; when true, the resource id goes straight to stickerView.addStickerResource.
     */
    boolean useStickerMode = false;
    boolean replaceMode = true;
    /**
     * Drawable resource id of the current frame, also used as the key into FrameDataApplication's
     * center and polygon tables.
     */
    private int frameId;
    private InterstitialAd interstitialAd;
    private Point screenSize;
    private LinearLayout textureContainer;
    private View framePanel;
    private View texturePanel;
    private View stickerPanel;
    private LinearLayout textPanel;
    /**
     * Tap position saved by onStickerTap and later tested by replaceStickerImage against the
     * slot's clip region.
     */
    private TouchInfo touchInfo;
    StickerItem selectedSticker;
    boolean enabled;
    String pendingPath;
    private Bitmap frameBitmap;
    int textureResId;
    /**
     * Pixels of view per pixel of frame image on each axis. Only mapRect writes them, and the
     * clip-path loops read them, so mapRect must run before any clip path is built.
     */
    private float scaleX;
    private float scaleY;
    private FrameDataApplication frameData;
    private GridView stickerGrid;
    private FrameImageAdapter stickerAdapter;
    private ArrayList stickerList = new ArrayList();
    /**
     * Starts at 1 and grows by one per photo added through addImage. The save button compares it
     * with the shape count, so it runs one ahead of the number of photos added.
     */
    private int stickerCount = 1;
    private static File saveDirectory;
    Bitmap currentBitmap;
    Context context;
    /**
     * Sample strings kept as a field; nothing in this activity reads them.
     */
    private String placeholderTexts[] = {"Abcd","Abcd","Abcd","Abcd","Abcd","Abcd","Abcd","Abcd","Abcd","Abcd","Abcd","Abcd","Abcd","Abcd","Abcd","Abcd","Abcd","Abcd","Abcd","Abcd","Abcd","Abcd","Abcd","Abcd","Abcd","Abcd","Abcd","Abcd","Abcd","Abcd","Abcd","Abcd","Abcd","Abcd","Abcd","Abcd","Abcd","Abcd","Abcd"};
    /**
     * Asset paths handed to FontAdapter; onFontSelected receives one of them back and loads it as
     * a Typeface.
     */
    String fontPaths[] = {"fonts/font_suit_1.ttf","fonts/font_suit_2.ttf","fonts/font_suit_3.TTF","fonts/font_suit_4.ttf","fonts/font_suit_5.ttf","fonts/font_suit_6.ttf","fonts/font_suit_7.ttf","fonts/font_suit_8.ttf","fonts/font_suit_9.TTF","fonts/font_suit_10.ttf","fonts/font_suit_11.ttf","fonts/font_suit_12.ttf","fonts/font_suit_13.ttf","fonts/font_suit_14.TTF","fonts/font_suit_15.ttf"};
    StickerHelper stickerHelper;
    ImageView kbButton,typefaceButton,colorButton,texturesButton,alignButton,doneButton;
    Item3 textEditText;
    GridView fontGrid;
    FontAdapter fontAdapter;
    ColorSwatchAdapter colorAdapter;
    LinearLayout colorRow;
    GridView colorGrid;
    TextureSwatchAdapter textureAdapter;
    GridView backgroundColorGrid;
    /**
     * Last background color chosen for the text box; onCreate starts it at 0 and a transparent
     * choice stores Color.TRANSPARENT.
     */
    int backgroundColor;
    private SeekBar alphaSeekBar;
    private AdView adView;
    public static int pickRandom(final int[] arr) {
        // Creates a new Random on each call. An empty array makes nextInt(0) throw
        // IllegalArgumentException.
        final Random rand = new Random();
        return arr[rand.nextInt(arr.length)];
    }

    /**
     * Decodes a drawable as RGB_565 with dithering, so the result carries no alpha channel. The
     * flag chooses whether the platform scales the image to the screen density: frames are decoded
     * scaled and the plus button unscaled.
     */
    private Bitmap decodeBitmap(final int drawableResId, final boolean scaled) {
        final BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inDither = true;
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        if (scaled) {
            opts.inScaled = true;
        } else {
            opts.inScaled = false;
        }
        return BitmapFactory.decodeResource(this.getResources(), drawableResId,
                opts);
    }

    /**
     * Mirrors a bitmap with a -1 scale on one axis. For any other direction value the same source
     * object is returned rather than a copy.
     */
    public static Bitmap flipBitmap(final Bitmap source, final FlipDirection direction) {
        final Matrix matrix = new Matrix();
        // Ubhais negates y, flipping top to bottom; Aaadis negates x, flipping left to right.
        if (direction == FlipDirection.Ubhais) {
            matrix.preScale(1.0f, -1.0f);
        } else if (direction == FlipDirection.Aaadis) {
            matrix.preScale(-1.0f, 1.0f);
        } else {
            return source;
        }
        // The last argument turns on filtering while the matrix is applied.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(),
                source.getHeight(), matrix, true);
    }

    /**
     * Renders a view into a new ARGB bitmap, measuring it first if it has never been laid out.
     */
    public static Bitmap captureView(final View view) {
        Bitmap b;
        // A view with no measured height has not been through layout yet. It is measured with
        // UNSPECIFIED specs so it takes its natural size, then laid out at the origin. A zero
        // measured width or height would make createBitmap throw.
        if (view.getMeasuredHeight() <= 0) {
            final int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(unspecified, unspecified);
            b = Bitmap.createBitmap(view.getMeasuredWidth(),
                    view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            final Canvas c = new Canvas(b);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(c);
        } else {
            // An already laid-out view keeps its current size and position; it is only redrawn
            // into the new canvas.
            b = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                    Bitmap.Config.ARGB_8888);
            final Canvas c = new Canvas(b);
            view.layout(view.getLeft(), view.getTop(), view.getRight(),
                    view.getBottom());
            view.draw(c);
        }
        return b;
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    private static Point getScreenSize(final Display display) {
        final Point size = new Point();
        try {
            // Display.getSize does not exist on old platform versions and fails there with
            // NoSuchMethodError, so the deprecated getWidth and getHeight fill the point instead.
            display.getSize(size);
        } catch (final NoSuchMethodError e) { // Older version
            size.x = display.getWidth();
            size.y = display.getHeight();
        }
        return size;
    }

    @SuppressLint("InflateParams")
    private void populateTextures() {
        // Clearing first lets this run again without adding a second copy of every texture item.
        if (textureContainer != null) {
            textureContainer.removeAllViews();
        }
        final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < FrameDataApplication.textureDrawables.length; i++) {
            final RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(R.layout.item_2, null);
            // Each item's id is its index in FrameDataApplication.textureDrawables.
            relativeLayout.setId(i);
            // A click handler receives the tapped item's view, whose id is the texture index set
            // just above.
            relativeLayout.setOnClickListener(new TextureItemClickListener(this));
            final ImageView imageView = (ImageView) relativeLayout
                    .findViewById(R.id.item_imageview2);
            imageView
                    .setImageResource(FrameDataApplication.textureDrawables[i]);
            textureContainer.addView(relativeLayout);
        }
    }

    /**
     * Asks the input method manager to close the soft keyboard attached to the window that holds
     * the given view.
     */
    public static void hideKeyboard(final Context ctx, final View editText) {
        final InputMethodManager imm = (InputMethodManager) ctx
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
    /**
     * Places a newly picked photo into the slot numbered by selectedIndex. It loads the file at
     * screen size, maps the slot center to view coordinates and builds the slot's clip path from
     * its polygon, then hands all three to stickerView.
     */
    void addImage(final String path) {
        final float r[][] = frameData.getFrameCenters(frameId);
        final float[][][] pathMap = FrameDataApplication.getFramePolygons(frameId);
        final Path clipPath = new Path();
        // selectedIndex is one-based, so slot 1 reads row 0 of the centers and polygons. A value
        // of 0 or one above the shape count would index outside the arrays.
        final float x = r[selectedIndex - 1][0];
        final float y = r[selectedIndex - 1][1];
        // With zero width and height the rectangle is just the slot's center point in frame-image
        // pixels.
        final float w = 0;
        final float h = 0;
        final RectF rect = new RectF(x - w, y - h, x + w, y + h);
        final Bitmap photoBitmap = BitmapLoader.loadBitmap(Act_Photo_in_Frame_Port.this,screenSize.x, screenSize.y,true,null,path);
        // mapRect runs before the polygon loop because it recomputes scaleX and scaleY for the
        // current frame image, and the loop reads them.
        final RectF rectF = mapRect(screenSize, rect);
        boolean b = true;
        float[][] fm = pathMap[selectedIndex - 1];
        for (int i = 0; i < fm.length; i++) {
            // The first vertex starts the path and every later vertex adds a straight edge. For
            // example a polygon of (0,0), (100,0), (100,100) with scale 2 and frame offset (40,60)
            // becomes moveTo(40,60), lineTo(240,60), lineTo(240,260).
            if (b) {
                clipPath.moveTo(fm[i][0] * scaleX + stickerView.frameBounds.left,
                        fm[i][1] * scaleY + stickerView.frameBounds.top);
                b = !b;
            } else {
                clipPath.lineTo(fm[i][0] * scaleX + stickerView.frameBounds.left,
                        fm[i][1] * scaleY + stickerView.frameBounds.top);
            }
        }
        // Marked as a photo rather than a decorative sticker, so taps on it open the flip, filter
        // and replace dialog, and relayoutStickers moves it when the frame changes.
        StickerItem sticker = new StickerItem(photoBitmap, this.getResources());
        sticker.setFrame(rect);
        sticker.setSticker(false);
        sticker.setPath(path);
        sticker.setDrawPath(false);


        // The clip area, shape index and order are set right after adding, so they apply to this
        // new item.
        stickerView.addSticker(sticker);
        stickerView.setStickerArea(getBaseContext(), rectF, clipPath);
        stickerView.setShapeIndex(selectedIndex - 1);
        // Post-increment: the current count is passed as the order, then stickerCount grows by one
        // for the save check.
        stickerView.setStickerOrder(stickerCount++);
    }
    /**
     * Swaps the photo of an existing slot item for the image at path, but only if the tap saved by
     * onStickerTap falls inside clipPath. Any effect already on the old item is carried over to
     * the new one.
     */
    void replaceStickerImage(String path, Path clipPath,Object stickerItem) {
        final float r[][] = frameData.getFrameCenters(frameId);
        final float x = r[selectedIndex - 1][0];
        final float y = r[selectedIndex - 1][1];
        final float w = 0;
        final float h = 0;
        final RectF rect = new RectF(x - w, y - h, x + w, y + h);
        final Bitmap photoBitmap = BitmapLoader.loadBitmap(Act_Photo_in_Frame_Port.this,screenSize.x, screenSize.y,true,null,path);
        final RectF rectF = mapRect(screenSize, rect);
        Region region = new Region();
        RectF clipPathRect = new RectF();
        clipPath.computeBounds(clipPathRect,true);
        // The region is bounded by the path's rectangle truncated to ints, and setPath turns the
        // polygon into pixels inside that bound for the containment test.
        Region clip = new Region((int)clipPathRect.left,(int)clipPathRect.top,(int)clipPathRect.right,(int)clipPathRect.bottom);
        region.setPath(clipPath,clip);
        for(int i =0;i< r.length; i++){
            // The test uses only the saved tap point and not i, so the first pass through the loop
            // decides. On a hit the swap is done and the loop breaks; on a miss nothing changes.
            if(region.contains((int)touchInfo.getX(),(int)touchInfo.getY())){
                StickerItem sticker = new StickerItem(photoBitmap, this.getResources());
                sticker.setFrame(rect);
                // The effect is read from the item first and then asked of stickerView, before the
                // old item is removed, so the lookup can still find it.
                StickerEffect stickerEffect = ((StickerItem)stickerItem).getEffect();
                if(stickerEffect == null){
                    stickerEffect = stickerView.getStickerEffect(stickerItem);
                }

                // The old item is removed from the live list before the new one is added, so the
                // slot ends up with one photo.
                stickerView.getStickers().remove(stickerItem);

                sticker.setPath(path);
                sticker.setSticker(false);
                sticker.setDrawPath(false);


                // Adding the item and setting its area come before the effect, so setEffect acts
                // on the item that is already in the view.
                stickerView.addSticker(sticker);
                stickerView.setStickerArea(getBaseContext(), rectF, clipPath);

                if(stickerEffect != null){
                    sticker.setEffect(stickerEffect);
                }

                break;
            }
        }


    }
    /**
     * Takes the size from the resources' display metrics, unlike getScreenSize, which queries the
     * Display object; onCreate uses this one for AppUtils.screenHeight.
     */
    final Point getDisplaySize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        return new Point(width,height);
    }

    private void saveCollage(Bitmap bitmap) {
        // The bitmap is written out by SaveCollageTask, which gets this activity both as context
        // and as its second argument.
        new SaveCollageTask(this, this,bitmap).execute();
    }

    private void openGallery() {
        final Intent i = new Intent(this, Act_Gallery.class);
        // Request code 100 is handled in onActivityResult, which starts AddPhotoTask with the
        // returned "path" extra.
        startActivityForResult(i, 100);
    }

    /**
     * Closes one open panel per back press, in the order texture, sticker, text, frame. The
     * activity handles back normally only when none of them is showing.
     */
    private void handleBack() {
        stickerView.setEditing(false);
        if (texturePanel.isShown()) {
            texturePanel.setVisibility(View.GONE);
        } else if (stickerPanel.isShown()) {
            stickerPanel.setVisibility(View.GONE);
        } else if (textPanel.isShown()) {
            textPanel.setVisibility(View.GONE);
        } else if (framePanel.isShown()) {
            framePanel.setVisibility(View.GONE);
        } else
            super.onBackPressed();
    }

    /**
     * Draws the whole stickerView, frame and every placed item, into a new bitmap of the view's
     * current size.
     */
    private Bitmap captureCanvas() {
        Bitmap result=Bitmap.createBitmap(stickerView.getWidth(),stickerView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c=new Canvas(result);
        stickerView.draw(c);
        return(result);
    }

    /**
     * Opens the full-screen text editor and wires its tool buttons. The text field, color grids
     * and seek bar are assigned only here, so the font, color and background callbacks further
     * down need this dialog to have been opened first.
     */
    private void showTextDialog() {
        textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        textDialog.setContentView(R.layout.dialog_txt_port);
        textDialog.setCancelable(true);
        textDialog.setCanceledOnTouchOutside(true);
        textDialog.show();
        RelativeLayout relativeLayout = (RelativeLayout) textDialog.findViewById(R.id.main_text_relative2);
        ViewGroup.LayoutParams lp2 = relativeLayout.getLayoutParams();
        // The editor area is given half the screen height, using the value onCreate stores in
        // AppUtils.screenHeight.
        lp2.height = AppUtils.screenHeight / 2;
        kbButton = (ImageView) textDialog.findViewById(R.id.main_text_img_kb);
        typefaceButton = (ImageView) textDialog.findViewById(R.id.main_text_img_typeface);
        colorButton = (ImageView) textDialog.findViewById(R.id.main_text_img_color);
        texturesButton = (ImageView) textDialog.findViewById(R.id.main_text_img_textures);
        alignButton = (ImageView) textDialog.findViewById(R.id.main_text_img_align);
        doneButton = (ImageView) textDialog.findViewById(R.id.main_text_img_done);
        textEditText = (Item3) textDialog.findViewById(R.id.main_text_edittext);
        fontGrid = (GridView) textDialog.findViewById(R.id.main_text_gridView);
        colorGrid = (GridView) textDialog.findViewById(R.id.main_text_gv_colors);
        backgroundColorGrid = (GridView) textDialog.findViewById(R.id.main_text_colors2);
        colorRow = (LinearLayout) textDialog.findViewById(R.id.linearColors1);
        alphaSeekBar = (SeekBar) textDialog.findViewById(R.id.main_text_seekbar);
        textEditText.setGravity(Gravity.CENTER);

        alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Maps the 0 to 255 range to view alpha; for example a progress of 128 gives an
                // alpha of about 0.502.
                textEditText.setAlpha(((float)progress)/255);
            }
        });

        doneButton.setOnClickListener(new TextDoneClickListener(this));

        texturesButton.setOnClickListener(new TextTextureClickListener(this));

        alignButton.setOnClickListener(new TextAlignClickListener(this));

        colorButton.setOnClickListener(new TextColorClickListener(this));

        typefaceButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Picking the typeface tool hides both color grids and their row, then fills the
                // font grid with a fresh adapter over fontPaths.
                colorGrid.setVisibility(View.GONE);
                backgroundColorGrid.setVisibility(View.GONE);
                colorRow.setVisibility(View.GONE);
                fontAdapter = new FontAdapter(Act_Photo_in_Frame_Port.this,
                        fontPaths);
                fontGrid.setAdapter(fontAdapter);
            }
        });

        kbButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                textEditText.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Toggles the keyboard after giving focus to the text field, so a press can show
                // or hide it.
                inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        });

        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Builds the full-screen sticker picker with a banner ad. The grid adapter reports picks to
     * onStickerSelected, which closes this dialog.
     */
    private void showStickerDialog() {
        stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        stickerDialog.setContentView(R.layout.sticker_dialog);
        stickerDialog.setCancelable(true);
        stickerDialog.setCanceledOnTouchOutside(true);
        try{
            adView = (AdView)stickerDialog.findViewById(R.id.mainLayout1);
            // With no network the banner's height is set to 0 so it takes no space. Any failure
            // while setting up the ad is swallowed so the picker still opens.
            if(AppUtils.isNetworkAvailable(getApplicationContext())) {
                AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").tagForChildDirectedTreatment(true).build();
                adView.loadAd(adRequest);

            }else{
                adView.getLayoutParams().height=0;
            }
        }catch(Exception e){

        }

        stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridViewSticker);
        stickerAdapter = new FrameImageAdapter(this, R.layout.item_8, StickerAssets.stickers,this);
        stickerGrid.setAdapter(stickerAdapter);
        stickerDialog.show();

    }
    /**
     * Moves the existing photo items onto the shapes of a newly chosen frame, in list order. Photo
     * i takes shape i, so if the new frame has 2 shapes and there are 3 photos, the third is not
     * re-added. Decorative stickers and other items are not re-added either.
     */
    private void relayoutStickers(int frameId) {
        final float[][] r = frameData.getFrameCenters(frameId);
        final float[][][] pathMap = FrameDataApplication.getFramePolygons(frameId);
        // The list is copied before clearStickers because clearing empties the live list that the
        // loop walks.
        ArrayList temp = new ArrayList(stickerView.getStickers());
        stickerView.clearStickers();
        Path clipPath = null;
        int i = 0;
        Iterator iterator = temp.iterator();
        while(iterator.hasNext()){
            Object item =  iterator.next();
            if(item instanceof StickerItem && !((StickerItem)item).isSticker()){
                StickerItem stickerItem = (StickerItem)item;
                // Photos beyond the new frame's shape count are skipped, and i does not grow for
                // them.
                if(!(i>=pathMap.length)){
                    final float x = r[i][0];
                    final float y = r[i][1];
                    final float w = 0;
                    final float h = 0;
                    // Mapping first also updates the scale factors used for the clip path below
                    final RectF rect = mapRect(screenSize, new RectF(x - w, y - h, x + w, y + h));
                    clipPath = new Path();
                    float[][] fm = pathMap[i];
                    boolean b = true;
                    for (int j = 0; j < fm.length; j++) {
                        if (b) {
                            clipPath.moveTo(fm[j][0] * scaleX + stickerView.frameBounds.left,
                                    fm[j][1] * scaleY + stickerView.frameBounds.top);
                            b = !b;
                        } else {
                            clipPath.lineTo(fm[j][0] * scaleX + stickerView.frameBounds.left,
                                    fm[j][1] * scaleY + stickerView.frameBounds.top);
                        }
                    }
                    stickerItem.setFrame(rect);
                    stickerItem.setDrawPath(false);
                    stickerView.addSticker(stickerItem);
                    // The mapped rectangle is set as the sticker area together with the new clip
                    // path, and setShapeIndex ties the item to slot i.
                    stickerView.setStickerArea(getBaseContext(), rect, clipPath);
                    stickerView.setShapeIndex(i);
                    stickerView.invalidate();
                    i++;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }



    /**
     * Routes toolbar clicks by view id. The frame, texture and sticker panels close each other, so
     * at most one is open. Pressing a tool whose panel is already open closes it.
     */
    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.main_sticker) {
            stickerView.setEditing(false);
            if (stickerPanel.getVisibility() == View.VISIBLE) {
                stickerPanel.setVisibility(View.GONE);
            } else {
                textPanel.setVisibility(View.GONE);
                texturePanel.setVisibility(View.GONE);
                framePanel.setVisibility(View.GONE);
                // The sticker tool opens the picker dialog instead of showing stickerPanel.
                showStickerDialog();
            }
        }
        else if (v.getId() == R.id.imageview_stickers) {
            stickerPanel.setVisibility(View.GONE);
        }
        else if (v.getId() == R.id.main_frame) {
            stickerView.setEditing(false);
            if (framePanel.getVisibility() == View.VISIBLE) {
                framePanel.setVisibility(View.GONE);
            } else {
                textPanel.setVisibility(View.GONE);
                texturePanel.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.GONE);
                framePanel.setVisibility(View.VISIBLE);
                framePanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_1));
            }
        }
        else if (v.getId() == R.id.main_texture) {
            stickerView.setEditing(false);
            if (texturePanel.getVisibility() == View.VISIBLE) {
                texturePanel.setVisibility(View.GONE);
            } else {
                // The texture panel starts its animation before it is made visible.
                texturePanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_1));
                stickerPanel.setVisibility(View.GONE);
                textPanel.setVisibility(View.GONE);
                framePanel.setVisibility(View.GONE);
                texturePanel.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.imageview_done) {
            texturePanel.setVisibility(View.GONE);
        } else if (v.getId() == R.id.main_text) {
            stickerView.setEditing(false);
            textPanel.setVisibility(View.GONE);
            texturePanel.setVisibility(View.GONE);
            stickerPanel.setVisibility(View.GONE);
            framePanel.setVisibility(View.GONE);
            showTextDialog();
        } else if (v.getId() == R.id.main_text_done) {
            textPanel.setVisibility(View.GONE);
        } else if (v.getId() == R.id.main_save) {

            try {
                // Save is allowed only once stickerCount exceeds the shape count. Because the
                // count starts at 1, a 2-shape frame needs two added photos, which bring it to 3.
                // Any exception during saving is swallowed.
                if(stickerCount > stickerView.getShapeCount()){
                    if(captureCanvas() != null){
                        saveCollage(captureCanvas());
                    }else{
                        Toast.makeText(this,"Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();

                    }
                }else{
                    Toast.makeText(this,"Please Add photo and create collage !!!", Toast.LENGTH_LONG).show();

                }

            } catch (final Exception e) {
            }

        }
    }
    /**
     * Click handler for the on-screen back button, which has the same effect as the system back
     * key.
     */
    public void onClickBack(View view){
        handleBack();
    }
    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Order matters below: screenSize and the frame must be set before initFrame, and the
        // textured frame is built from stickerView's frame image, so it comes after initFrame.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_frame_port);
        try{
            this.interstitialAd = new InterstitialAd(this);
            this.interstitialAd.setAdUnitId(getString(R.string.int_ads));
            // Each closed interstitial starts loading the next one, so one is ready the next time
            // showInterstitial is called.
            this.interstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {
                    loadInterstitial();
                }
            });
            loadInterstitial();
        }catch (Exception e){}
        backgroundColor = 0;
        // Stored before any dialog is built, because showTextDialog sizes its editor from this
        // value.
        AppUtils.screenHeight = getDisplaySize().y;
        AppPaths.isEditorOpen = true;
        context = this;
        frameData = new FrameDataApplication();
        saveDirectory = new File(AppPaths.saveDir);
        if (!saveDirectory.exists()) {
            saveDirectory.mkdirs();
        }
        final File paintDirectory = new File(AppPaths.paintDir);
        if (!paintDirectory.exists()) {
            paintDirectory.mkdirs();
        }

        framePanel = findViewById(R.id.main_include_frame);
        frameId = 0;
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The frame and its type are read only when the "frame" key is present; otherwise
            // frameId stays 0 and frameType keeps its default.
            if(extras.containsKey("frame")){
                frameType = extras.getInt("type");
                frameId=extras.getInt("frame");
            }

        }

        stickerView = (StickerView_Port) findViewById(R.id.main_stickpath123);
        stickerView.setOnTapListener(this);
        stickerView.setOnButtonClickListener(this);
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);

        // The color tag comes from default shared preferences under "color_1", falling back to an
        // opaque red.
        final int col = settings.getInt("color_1", 0xFFF31919);
        stickerView.setColorTag(col);

        texturePanel = findViewById(R.id.main_include_texture);
        stickerPanel = findViewById(R.id.main_include_sticker);
        textPanel = (LinearLayout) findViewById(R.id.main_include_text2);
        textureContainer = (LinearLayout) findViewById(R.id.linear_filter);
        populateTextures();
        texturePanel.setVisibility(View.GONE);
        // screenSize is used by initFrame, mapRect and BitmapLoader, so it must be set before any
        // photo is added.
        screenSize = this.getScreenSize(((WindowManager) this.getSystemService(WINDOW_SERVICE)).getDefaultDisplay());
        final Bitmap plusBitmap = this.decodeBitmap(R.drawable.btn_plus, false);
        // frameId holds a drawable resource id. It also serves as the key for the
        // FrameDataApplication shape lookups. 0 means no frame was passed, and then no frame bitmap is decoded.
        if (frameId != 0) {
            frameBitmap = decodeBitmap(frameId, true);
            stickerView.setFrameBitmap(frameBitmap);
            stickerView.invalidate();
        }
        stickerList.clear();
        stickerView.initFrame(frameId, plusBitmap, screenSize);
        final int randomTexture = pickRandom(FrameDataApplication.textureDrawables);
        // If the random pick is the image_text_4 texture, dummy_texture is used in its place.
        if(randomTexture == R.drawable.image_text_4){
            textureResId = R.drawable.dummy_texture;
        }else {
            textureResId = randomTexture;
        }
        // The texture is masked to the frame's opaque pixels and then given a dark outer glow
        // before being handed to stickerView.
        stickerView.setTexturedFrame(applyGlow(applyTexture(textureResId)));
        stickerView.invalidate();
        // Fills the frame strip with frames of frameType; picks come back through onFrameSelected.
        FrameListLoader.load(this, (LinearLayout) findViewById(R.id.linear_frame), this,frameType);
    }

    @Override
    protected void onDestroy() {
        try{

            // Deletes the temporary folder under DCIM named after AppFolder.name. The catch
            // ensures super.onDestroy still runs if deleting or destroying the ad throws.
            TempFiles.delete(Environment.getExternalStorageDirectory()+"/dcim/"+AppFolder.name+"/temp");
            if(adView != null){
                adView.destroy();
            }
        }catch (Exception e){}
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner exists only after the sticker dialog has opened once, hence the null checks
        // here and in onResume.
        if(adView != null){
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(adView != null){
            adView.resume();
        }
    }
    /**
     * Shows the interstitial if one has loaded; otherwise it only asks for one, and nothing is
     * shown on this call.
     */
    final void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitial();
        }
    }
    final void loadInterstitial(){
        // No new request is made while a loaded ad is still waiting to be shown.
        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(adRequest);
        }
    }
    /**
     * Tiles the texture over a canvas the size of the frame image, then clears every pixel where
     * the frame pixel is exactly 0, which is fully transparent black. Pixels with any other value
     * keep the texture, so the frame's outline takes the pattern.
     */
    protected Bitmap applyTexture(int resId) {
        final Bitmap generatedBitmap = stickerView.getImage();

        final int w = generatedBitmap.getWidth();
        final int h = generatedBitmap.getHeight();

        final Rect rect = new Rect(0, 0, w, h);

        BitmapDrawable d = (BitmapDrawable) getResources().getDrawable(resId);

        // With REPEAT on both axes, a texture smaller than the frame is repeated to cover it
        // instead of being stretched.
        d.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        final Bitmap blankBitmap = Bitmap.createBitmap(rect.width(), rect.height(),
                Bitmap.Config.ARGB_8888);
        final Canvas c = new Canvas(blankBitmap);
        d.setBounds(rect);
        d.draw(c);
        // Both pixel arrays are width times height ints, so a very large frame image costs two
        // full-size int buffers here.
        int size = rect.width()*rect.height();
        final int[] pixels = new int[size];
        final int[] originPixels = new int[size];
        generatedBitmap.getPixels(pixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
        blankBitmap.getPixels(originPixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
        // Keep the texture only where the frame image is not transparent
        for (int i = 0; i < size; i++) {
            if (pixels[i] == 0) {
                originPixels[i] = 0;
            }
        }
        blankBitmap.setPixels(originPixels, 0, rect.width(), 0, 0, rect.width(), rect.height());


        return blankBitmap;
    }

    /**
     * Puts a black halo under the bitmap. The alpha mask is blurred with a SOLID filter of radius
     * 15, drawn in black at the offset extractAlpha reports, and the original is drawn on top. The
     * output keeps the input's size, so any halo beyond the edges is cut off.
     */
    public Bitmap applyGlow(Bitmap bitmap) {
        Bitmap FinalBitmap;

        FinalBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(FinalBitmap);
        c.drawColor(Color.TRANSPARENT,PorterDuff.Mode.CLEAR);
        Paint glowPaint = new Paint();

        Bitmap shadowBitmap;
        glowPaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID));

        int[] offset = new int[2];
        // offset receives where the expanded mask must be drawn; it is usually negative because
        // the blur reaches past the top-left edge.
        shadowBitmap = bitmap.extractAlpha(glowPaint, offset);
        Paint shadowPaint = new Paint();
        shadowPaint.setColor(Color.BLACK);
        c.drawBitmap(shadowBitmap, offset[0], offset[1], shadowPaint);
        // The mask bitmap is recycled once drawn, since only FinalBitmap is returned.
        shadowBitmap.recycle();
        c.drawBitmap(bitmap, 0, 0, null);


        return FinalBitmap;

    }

    // Maps frame-relative coordinates to the view and stores the scale factors used for clip paths
    public RectF mapRect(Point viewSize, RectF rf) {
        RectF temp = new RectF();
        Bitmap frameImage = stickerView.getImage();
        float pathViewWidth = viewSize.x;
        float pathViewHeight = viewSize.y;
        int frameImageHeight = frameImage.getHeight();
        int frameImageWidth = frameImage.getWidth();
        // The usable area is the view minus the frame inset on both sides. For a 1080x1920 view
        // with insets left 40 and top 60 and a 500x900 frame image, the fit size is 1000x1800 and
        // both scales are 2.0.
        int pathViewFitHeight = (int)(pathViewHeight - stickerView.frameBounds.top* 2);
        int pathViewFitWidth = (int)(pathViewWidth - stickerView.frameBounds.left* 2);
        scaleX = (pathViewFitWidth*1.0f)/frameImageWidth;
        scaleY = (pathViewFitHeight*1.0f)/frameImageHeight;
        // With those numbers the point (100,200) maps to left 240 and top 460. Right and bottom
        // add frameBounds.right and frameBounds.bottom instead of the left and top insets.
        temp.set(
                rf.left*scaleX+stickerView.frameBounds.left,
                rf.top*scaleY +stickerView.frameBounds.top,
                rf.right*scaleX+stickerView.frameBounds.right,
                rf.bottom*scaleY+stickerView.frameBounds.bottom);
        return temp;
    }
    @Override
    public void onAddPhotoClick(int imgId,int index) {
        selectedIndex = index;
        stickerView.setEditing(false);
        openGallery();
    }

    @Override
    public void onFontSelected(Object fontPath) {
        // Loads the font from the app's assets on each pick; a path missing from assets makes
        // createFromAsset throw.
        Typeface face=Typeface.createFromAsset(getAssets(),
                fontPath.toString());
        textEditText.setTypeface(face);
    }

    @Override
    public void onStickerTap(final Object item, TouchInfo touchInfo,int x) {
        if(item != null){
            if(item instanceof StickerItem && !((StickerItem)item).isSticker()){
                selectedSticker = ((StickerItem)item);
                this.touchInfo = touchInfo;

                final Dialog dbTap = new Dialog(this);
                dbTap.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dbTap.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dbTap.setContentView(R.layout.dialog_double_click);
                // Not cancelable, so the dialog closes only through one of its buttons.
                dbTap.setCancelable(false);
                dbTap.show();

                LinearLayout flip = (LinearLayout) dbTap.findViewById(R.id.double_flip_image);
                LinearLayout btnCancel = (LinearLayout) dbTap.findViewById(R.id.double_btn_cancel);
                LinearLayout filter = (LinearLayout) dbTap.findViewById(R.id.double_filter);
                LinearLayout replace = (LinearLayout) dbTap.findViewById(R.id.double_replace_image);

                btnCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        dbTap.dismiss();
                    }
                });

                flip.setOnClickListener(new FlipImageClickListener(this, dbTap, item));

                filter.setOnClickListener(new FilterImageClickListener(this, dbTap, item));

                replace.setOnClickListener(new ReplaceImageClickListener(this, dbTap));
            }else{
                final Dialog dbTap = new Dialog(this);
                dbTap.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dbTap.setContentView(R.layout.dialog_delete);
                dbTap.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dbTap.setCanceledOnTouchOutside(false);
                Button btDelete = (Button) dbTap.findViewById(R.id.dialogYes);
                Button btKeep = (Button) dbTap.findViewById(R.id.dialogNo);
                btDelete.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // Removes the item from the live list; the next redraw of stickerView no
                        // longer shows it.
                        stickerView.getStickers().remove(item);

                        dbTap.dismiss();

                    }

                });
                btKeep.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        dbTap.dismiss();

                    }

                });
                dbTap.show();

            }
        }
    }
    /**
     * Writes the bitmap as a PNG named after FrameDataApplication.label into an app-named folder
     * under DCIM, then tells the media scanner about it so galleries can list it. It returns false
     * only on an IOException that is not FileNotFoundException, which is caught first and still
     * returns true.
     */
    public boolean saveBitmapToGallery(final String path, final int CompressionRatio,
                                       final Bitmap bitmap) {
        final String ExternalStorageDirectoryPath = Environment.getExternalStorageDirectory().toString();
        String folderPath = ExternalStorageDirectoryPath + "/DCIM/" + getApplicationContext().getResources().getString(R.string.app_name) + "/";

        File folder = null;
        try {
            folder = new File(folderPath);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
            final Intent intent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            final File file = new File(folderPath, FrameDataApplication.label+".png");

            file.createNewFile();

            final FileOutputStream Out = new FileOutputStream(file,true);
            // The PNG is encoded into memory at quality 100, which PNG ignores as a lossless
            // format, and then written to the file in one call.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100,byteArrayBitmapStream);
            Out.write(byteArrayBitmapStream.toByteArray());
            Out.close();

            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            sendBroadcast(intent);

        } catch (final FileNotFoundException e) {
            e.printStackTrace();
        } catch (final IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;


    }
    /**
     * Works like applyTexture but fills with one solid color: the color is kept only where the
     * frame image pixel is not exactly 0.
     */
    protected Bitmap applyColorFill(int color) {
        final Bitmap generatedBitmap = stickerView.getImage();

        final int w = generatedBitmap.getWidth();
        final int h = generatedBitmap.getHeight();

        final Rect rect = new Rect(0, 0, w, h);

        final Bitmap blankBitmap = Bitmap.createBitmap(rect.width(), rect.height(),
                Bitmap.Config.ARGB_8888);
        final Canvas c = new Canvas(blankBitmap);
        c.drawColor(color);
        int size = rect.width()*rect.height();
        final int[] pixels = new int[size];
        final int[] originPixels = new int[size];
        generatedBitmap.getPixels(pixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
        blankBitmap.getPixels(originPixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
        // Keep the color only where the frame image is not transparent
        for (int i = 0; i < size; i++) {
            if (pixels[i] == 0) {
                originPixels[i] = 0;
            }
        }
        blankBitmap.setPixels(originPixels, 0, rect.width(), 0, 0, rect.width(), rect.height());


        return blankBitmap;
    }
    @Override
    public void onStickerSelected(int resId) {
        final StickerItem sticker;
        if(useStickerMode){
            stickerView.addStickerResource(resId);
        }else {
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), resId);
            sticker = new StickerItem(bitmap, this.getResources());
            stickerView.addSticker(sticker);
            sticker.setSelected(false);
            sticker.setSticker(true);
            int[] size = new int[2];
            size[0] = stickerView.getImage().getWidth();
            size[1] = stickerView.getImage().getHeight();
            // placeSticker receives the frame image's width and height, read from
            // stickerView.getImage.
            stickerView.placeSticker(Act_Photo_in_Frame_Port.this, true,size);
            // The dialog is checked before dismissing because this callback comes from the sticker
            // grid inside it.
            if(stickerDialog.isShowing()){
                stickerDialog.dismiss();
            }
        }

        stickerView.invalidate();
    }


    @Override
    public void onFrameSelected(int frameResId) {
        if (frameId != frameResId) {
            frameId = frameResId;
            stickerView.changeFrame(decodeBitmap(frameId, true), frameId);
            // The texture resource chosen in onCreate is reused, so the new frame keeps its
            // texture.
            stickerView.setTexturedFrame(applyGlow(applyTexture(textureResId)));
            relayoutStickers(frameId);
            stickerView.invalidate();
        }
        framePanel.setVisibility(View.GONE);
    }
    @Override
    public void onTextColorSelected(int color) {
        // The swatch equal to parsed "#123123" opens a color picker that starts at red and applies
        // the chosen color when confirmed. Any other swatch color is applied directly.
        if(Color.parseColor("#123123")==color){
            new AmbilWarnaDialog(this,Color.RED,true,new AmbilWarnaDialog.OnAmbilWarnaListener(){
                @Override public void onOk(AmbilWarnaDialog dialog, int color) {
                    textEditText.setTextColor(color);
                    textEditText.invalidate();

                }
                @Override public void onCancel(AmbilWarnaDialog dialog) {
                }
            }).show();
        }else{

            textEditText.setTextColor(color);

        }

    }

    @Override
    public void onBackgroundColorSelected(int color) {
        // Three cases: the "#f2f1f0" swatch opens a picker, the "#123123" swatch makes the
        // background transparent, and any other color is applied as is.
        if(Color.parseColor("#f2f1f0")==color){
            new AmbilWarnaDialog(this,Color.RED,true,new AmbilWarnaDialog.OnAmbilWarnaListener(){
                @Override public void onOk(AmbilWarnaDialog dialog, int color) {
                    backgroundColor = color;
                    textEditText.setBackgroundColor(color);
                    textEditText.invalidate();

                }
                @Override public void onCancel(AmbilWarnaDialog dialog) {
                }
            }).show();
        }else if(Color.parseColor("#123123")==color){
            backgroundColor = Color.TRANSPARENT;
            textEditText.setBackgroundColor(Color.TRANSPARENT);
        }else{
            backgroundColor = color;
            textEditText.setBackgroundColor(color);

        }

        // Every background pick resets the seek bar to 255, which through its listener sets the
        // text box alpha back to 1.
        alphaSeekBar.setProgress(255);

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        // Only successful results are handled. Any other result marks this activity's own result
        // as cancelled.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request code 105 carries a replacement photo path, which ReplacePhotoTask uses
                // for the tapped slot.
                case 105:
                    if (resultCode == Activity.RESULT_OK) {
                        if (data != null) {
                            final String photoPath = data.getStringExtra("path");
                            if (photoPath != null) {
                                new ReplacePhotoTask(this,photoPath).execute(photoPath);
                            }
                        }
                    }
                    break;
                // Request code 100 comes from openGallery; AddPhotoTask loads the returned path in
                // the background.
                case 100:
                    if (resultCode == Activity.RESULT_OK) {
                        if (data != null) {
                            if (data.getStringExtra("path") != null) {
                new AddPhotoTask(this).execute(data.getStringExtra("path"));
                            }
                        }
                    }
                    break;
                case 101:
                    try {
                        // If data or its extras are null, the NullPointerException is caught and
                        // printed here, and nothing is loaded.
                        final String path = data.getExtras().getString("savepath");
                        if (path != null) {
                            new LoadSavedImageTask(this,path).execute(path);
                        }
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 200:
                    // The "bitmapchanged" flag defaults to true when the result carries no extras;
                    // this case then ends without further action.
                    boolean bool = true;
                    if(data != null){
                        Bundle bundle = data.getExtras();
                        if(bundle != null){
                            bool = bundle.getBoolean("bitmapchanged");
                        }
                    }
                    break;

                default:
                    break;
            }
        } else {
            this.setResult(Activity.RESULT_CANCELED);
        }
    }



}
