/*
 * Collage editor screen. onCreate reads the layout kind, piece count, theme and photo paths from
 * its extras, builds the matching slant or straight layout, and loads each photo through Glide
 * with a PieceLoadListener. It then adds a bundled placeholder bitmap to the view once for each
 * slot left over. Selecting a piece enables the replace, rotate and flip buttons. The border and
 * corner buttons set editMode, which decides what the shared degreeSeekBar changes. The replace
 * button's result arrives in onActivityResult, where the first returned Image is loaded and handed
 * to the puzzle view. saveImage renders the view into outputFile, registers the file with the
 * gallery, and then shares it or shows a message.
 */
package com.meltebex.camerahdsnow.acts;

import a.a.b.b.g.e;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.Nullable;

import c.b.a.b.l;
import c.g.a.a.d;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import com.collage.app.Keys;
import com.collage.app.base.BaseActivity;
import com.collage.app.base.PieceLoadListener;
import com.collage.app.layout.EightStraightLayout;
import com.collage.app.layout.FiveStraightLayout;
import com.collage.app.layout.FourStraightLayout;
import com.collage.app.layout.NineStraightLayout;
import com.collage.app.layout.OneSlantLayout;
import com.collage.app.layout.OneStraightLayout;
import com.collage.app.layout.SevenStraightLayout;
import com.collage.app.layout.SixStraightLayout;
import com.collage.app.layout.ThreeSlantLayout;
import com.collage.app.layout.ThreeStraightLayout;
import com.collage.app.layout.TwoSlantLayout;
import com.collage.app.layout.TwoStraightLayout;
import com.collage.app.widget.BitmapRequestListener;
import com.collage.app.widget.ScrollingListener;
import com.esafirm.imagepicker.model.Image;
import com.google.android.material.snackbar.Snackbar;
import com.meltebex.camerahd.snow.R;
import com.meltebex.camerahdsnow.core.Meidui;
import com.xiaopo.flying.puzzle.SquarePuzzleView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class Meltebex extends BaseActivity {
    /**
     * A single bar serves both border and corner editing. Its scroll callback reads editMode at
     * the time of each scroll, so switching modes needs no new listener.
     */
    public Meidui degreeSeekBar;
    public SquarePuzzleView puzzleView;
    /**
     * Stays null until the first empty slot needs it. The asset is then decoded once and reused
     * for later slots.
     */
    public Bitmap placeholderBitmap;
    /**
     * Set once in onCreate. Every save, share and exit-dialog save writes to this same file.
     */
    public File outputFile;
    public AlertDialog exitDialog;
    public List<String> imagePaths;
    public d puzzleLayout;
    public int layoutKind, pieceSize, themeId;
    /**
     * Starts at 0 and changes only on menu_border and menu_corner clicks. Scrolling the bar before
     * either click therefore changes the line size.
     */
    public int editMode;

    @Override
    public int getLayoutId() {
        return R.layout.meltebex;
    }

    @Override
    public void initViews() {
        puzzleView = findViewById(R.id.puzzle_view);
        degreeSeekBar = findViewById(R.id.degree_seek_bar);
    }

    @Override
    public int[] getClickIds() {
        return new int[]{
                R.id.previous, R.id.save, R.id.share, R.id.menu_replace, R.id.menu_rotate,
                R.id.menu_flip_h, R.id.menu_flip_v, R.id.menu_border, R.id.menu_corner
        };
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read after super.onCreate, because the extras field and the views found in
        // initViews are used from here on.
        outputFile = e.b(context, Keys.OUTPUT_NAME);
        // A missing extra reads as 0 for all three ints. pieceSize picks the layout class and also
        // sets how many slots the placeholder loop fills. themeId is passed to every layout
        // constructor.
        layoutKind = extras.getInt(Keys.TYPE, 0);
        pieceSize = extras.getInt(Keys.PIECE_SIZE, 0);
        themeId = extras.getInt(Keys.THEME_ID, 0);
        imagePaths = extras.getStringArrayList(Keys.PHOTO_PATHS);

        // layoutKind 0 selects a slant layout, and any other value selects a straight one. Slant
        // covers only pieceSize 1 to 3. For example, layoutKind 0 with pieceSize 5 builds
        // OneSlantLayout, yet the placeholder loop below still counts up to 5.
        if (layoutKind == 0) {
            switch (pieceSize) {
                case 1:
                    puzzleLayout = new OneSlantLayout(themeId);
                    break;
                case 2:
                    puzzleLayout = new TwoSlantLayout(themeId);
                    break;
                case 3:
                    puzzleLayout = new ThreeSlantLayout(themeId);
                    break;
                default:
                    puzzleLayout = new OneSlantLayout(themeId);
                    break;
            }
        } else {
            // Straight covers pieceSize 1 to 9. A missing PIECE_SIZE extra, which reads as 0, or
            // any value above 9 falls back to OneStraightLayout.
            switch (pieceSize) {
                case 1:
                    puzzleLayout = new OneStraightLayout(themeId);
                    break;
                case 2:
                    puzzleLayout = new TwoStraightLayout(themeId);
                    break;
                case 3:
                    puzzleLayout = new ThreeStraightLayout(themeId);
                    break;
                case 4:
                    puzzleLayout = new FourStraightLayout(themeId);
                    break;
                case 5:
                    puzzleLayout = new FiveStraightLayout(themeId);
                    break;
                case 6:
                    puzzleLayout = new SixStraightLayout(themeId);
                    break;
                case 7:
                    puzzleLayout = new SevenStraightLayout(themeId);
                    break;
                case 8:
                    puzzleLayout = new EightStraightLayout(themeId);
                    break;
                case 9:
                    puzzleLayout = new NineStraightLayout(themeId);
                    break;
                default:
                    puzzleLayout = new OneStraightLayout(themeId);
                    break;
            }
        }
        // The layout must be set before any bitmap is handed to the view in the loading loop
        // below.
        puzzleView.setPuzzleLayout(puzzleLayout);
        puzzleView.setTouchEnable(true);
        // The piece and its index are ignored here. Any selection enables the four piece buttons
        // that setMenuEnabled(false) disables at the end of onCreate.
        puzzleView.setOnPieceSelectedListener((puzzlePiece, index) -> setMenuEnabled(true));
        degreeSeekBar.setScrollingListener(new ScrollingListener() {
            @Override
            public void onScroll(int degrees) {
                // Only the lower bound is enforced here. The upper bound comes from the range set
                // in onClick: 50 for borders and 100 for corners.
                if (degrees <= 0) degrees = 0;
                // Mode 0 adjusts the border width, mode 1 the corner radius
                switch (editMode) {
                    case 0:
                        puzzleView.setLineSize(degrees);
                        break;
                    case 1:
                        puzzleView.setPieceRadian(degrees);
                        break;
                }
            }
        });
        try {
            for (String path : imagePaths) {
                // submit returns without waiting, and PieceLoadListener receives each bitmap once
                // Glide finishes. Each photo is requested as a square with the screen width as its
                // side.
                Glide.with(context)
                        .asBitmap()
                        .load(new File(path))
                        .listener(new PieceLoadListener(Meltebex.this))
                        .submit(displayMetrics.widthPixels, displayMetrics.widthPixels);
            }
            // Fill the remaining pieces with the placeholder image
            for (int i = imagePaths.size(); i < pieceSize; i++) {
                // The asset is decoded once and the same bitmap is reused for every empty slot.
                // For example, 2 photos with pieceSize 4 add the placeholder twice. A null path
                // list throws before either loop, and the catch skips all loading.
                if (placeholderBitmap == null) {
                    try (InputStream in = getAssets().open("meltebex.png")) {
                        placeholderBitmap = BitmapFactory.decodeStream(in);
                    }
                }
                puzzleView.a(placeholderBitmap);
            }
        } catch (Exception e) {
        }

        // Runs after loading is started, so the piece buttons begin disabled until the user
        // selects a piece.
        setMenuEnabled(false);
    }

    /**
     * Only the four buttons that act on a selected piece are switched. Border, corner, save, share
     * and previous stay enabled.
     */
    public final void setMenuEnabled(boolean enabled){
        findViewById(R.id.menu_replace).setEnabled(enabled);
        findViewById(R.id.menu_rotate).setEnabled(enabled);
        findViewById(R.id.menu_flip_h).setEnabled(enabled);
        findViewById(R.id.menu_flip_v).setEnabled(enabled);
    }

    @Override
    public void onBackPressed() {
        // The dialog is built on first use and then reused. The neutral button has no listener and
        // only dismisses it. The negative button closes without saving. The positive button saves
        // with closeAfterSaving true, so the screen closes only once the save completes.
        if (exitDialog == null) {
            exitDialog = new AlertDialog.Builder(context)
                    .setMessage(R.string.app_str17)
                    .setNeutralButton(R.string.app_str18, null)
                    .setNegativeButton(R.string.app_str19, (dialog, which) -> finish())
                    .setPositiveButton(R.string.app_str20, (dialog, which) -> saveImage(false, true))
                    .create();
        }
        exitDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Visibility is captured before every click hides the bar. Only the border and corner
        // branches show it again, and the corner branch needs the old value to work as a toggle.
        boolean barShowing = degreeSeekBar.getVisibility() == View.VISIBLE;
        degreeSeekBar.setVisibility(View.INVISIBLE);
        int i = v.getId();
        if (i == R.id.menu_replace) {
            l picker = new l.a_2(activity);
            picker.a_5.d(R.style.AppTheme);
            picker.a_5.a(-1);
            picker.a_5.b(false);
            picker.a_5.c(1);
            c.b.a.c.b_2.a().a = false;
            picker.a();

        } else if (i == R.id.menu_rotate) {
            // Every tap passes a fixed 90 degrees.
            puzzleView.a(90.0F);

        } else if (i == R.id.menu_flip_h) {
            puzzleView.b();

        } else if (i == R.id.menu_flip_v) {
            puzzleView.c();

        } else if (i == R.id.menu_border) {
            setMenuEnabled(false);
            editMode = 0;
            // The argument is the opposite of puzzleView.d(). d() is then read again, after the
            // call, to decide whether the bar is shown with the current line size.
            puzzleView.setNeedDrawLine(!puzzleView.d());
            if (puzzleView.d()) {
                degreeSeekBar.setVisibility(View.VISIBLE);
                degreeSeekBar.setCurrentDegrees(puzzleView.getLineSize());
                degreeSeekBar.setDegreeRange(0, 50);
            } else {
                degreeSeekBar.setVisibility(View.INVISIBLE);
            }

        } else if (i == R.id.menu_corner) {
            setMenuEnabled(false);
            // A corner tap while the bar is already showing corner mode only hides it. Any other
            // state switches to corner mode and shows the bar.
            if (editMode == 1 && barShowing) {
                degreeSeekBar.setVisibility(View.INVISIBLE);
            } else {
                // The cast drops the fraction. For example, a radian of 12.7 starts the bar at 12.
                degreeSeekBar.setCurrentDegrees((int) puzzleView.getPieceRadian());
                editMode = 1;
                degreeSeekBar.setVisibility(View.VISIBLE);
                degreeSeekBar.setDegreeRange(0, 100);
            }

        } else if (i == R.id.previous) {
            // The on-screen back button goes through the same exit dialog as the system back
            // action.
            onBackPressed();

        } else if (i == R.id.save) {
            // Save and share differ only in the first flag. Neither passes closeAfterSaving, so
            // the screen stays open afterwards.
            saveImage(false, false);

        } else if (i == R.id.share) {
            saveImage(true, false);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Only the first returned image is used, and a null or empty list changes nothing.
            if (l.a(requestCode, resultCode, data)) {
                List<Image> images = l.a(data);
                Image image = images != null && !images.isEmpty() ? images.get(0) : null;
                if (image != null) {
                    // The replacement is requested as a square with half the screen width as its
                    // side, while initial photos use the full width.
                    Glide.with(context)
                            .asBitmap()
                            .load(new File(image.a()))
                            .listener(new BitmapRequestListener() {
                                @Override
                                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                    Bitmap bitmap = (Bitmap) resource;
                                    puzzleView.b(bitmap);
                                    super.onBitmapReady(bitmap, model, target, dataSource, isFirstResource);
                                    // Returning false lets Glide continue its normal handling of
                                    // the resource after the bitmap has been passed to the view.
                                    return false;
                                }
                            })
                            .submit(displayMetrics.widthPixels / 2, displayMetrics.widthPixels / 2);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Renders the puzzle view as a JPEG into outputFile and adds it to the gallery. Then it either
     * shares the file (shared) or shows a snackbar. closeAfterSaving is true only from the exit
     * dialog, which closes the screen after saving.
     */
    public final void saveImage(boolean shared, boolean closeAfterSaving) {
        try{
        // The bitmap takes the view's current size. A view with zero width or height makes
        // createBitmap throw, and the outer catch then ends the save with nothing written.
        Bitmap bitmap = puzzleView == null ? null :
                Bitmap.createBitmap(puzzleView.getWidth(), puzzleView.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap != null) {
            // Drawing the view into the canvas copies exactly what is on screen, including borders
            // and corner radii.
            puzzleView.draw(new Canvas(bitmap));
        }
        File file = outputFile;
        if (bitmap != null && file != null) {
            try {
                // The parent directory goes through e.a before the stream is opened on the file.
                e.a(file.getParentFile());
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    // JPEG keeps no alpha, so transparent areas of the view are not preserved.
                    // Quality 100 is the maximum. compress returns false when the write fails.
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                        throw new IOException("Collage not written");
                    }
                    fos.flush();
                }
            } catch (Exception e) {
                // A failed write leaves no partial file and ends the save before the gallery
                // steps and the saved message.
                file.delete();
                throw e;
            }

        }

        // insertImage adds the file to the MediaStore image collection, and the broadcast asks the
        // media scanner to index the same path.
        if (file.exists()) {
            try {
                MediaStore.Images.Media.insertImage(getContentResolver(),
                        file.getAbsolutePath(), file.getName(), null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(file)));

            e.a(context, file.getAbsolutePath());
        }

        // With shared set, no snackbar appears, and the share step is the only feedback.
        if (shared) {
            e.a(context, file);
        } else {
            Snackbar.make(puzzleView, R.string.app_str21, Snackbar.LENGTH_SHORT).show();
        }
        // This is reached only when no exception escaped the earlier steps. A failed write
        // therefore leaves the screen open, even when the save came from the exit dialog.
        if (closeAfterSaving) {
            finish();
        }
    }catch (Exception e){}
}
}
