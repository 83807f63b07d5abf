/*
 * Robolectric tests of the collage editor Meltebex, each starting from open(): a four-piece
 * straight layout holding two photos. The tests read colours from a render of puzzleView at
 * eighths of its side. They check four things: where photos and placeholders appear; that a tapped
 * piece can be rotated, flipped and replaced; how the border and corner buttons drive the degree
 * bar; and what save, share and the exit dialog each write to outputFile. Photo loads are
 * asynchronous, so the tests wait on pixels with idleUntil or run queued work with an idle main
 * looper.
 */
package com.meltebex.camerahdsnow.acts;

import static com.meltebex.camerahdsnow.acts.TestSupport.idleUntil;
import static com.meltebex.camerahdsnow.acts.TestSupport.photo;
import static com.meltebex.camerahdsnow.acts.TestSupport.render;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import a.a.b.b.g.e;

import com.collage.app.Keys;
import com.google.android.material.snackbar.Snackbar;
import com.meltebex.camerahd.snow.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * The colour expected in a piece with no photo. Pixels are compared exactly, so changing that
     * colour breaks the placeholder checks.
     */
    private static final int PLACEHOLDER = 0xFF80CBC4;
    private File dir;
    private Meltebex editor;
    private int side;

    /** A straight 4-piece layout with two photos, as Yingyan starts it: one red and green, one blue. */
    private Meltebex open() throws Exception {
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(
                photo(dir, "a.png", Color.RED, Color.GREEN).getPath(), photo(dir, "b.png", Color.BLUE, Color.BLUE).getPath()));
        // The same extras that ChooserTest expects for position 4 of the chooser: straight type 1,
        // theme 0 and four pieces.
        Meltebex editor = Robolectric.buildActivity(Meltebex.class, new Intent().putExtra(Keys.TYPE, 1)
                .putExtra(Keys.THEME_ID, 0).putExtra(Keys.PIECE_SIZE, 4).putStringArrayListExtra(Keys.PHOTO_PATHS, paths)).setup().get();
        // setup has already laid out the view, so its width is known here; every pixel() call
        // scales by it.
        side = editor.puzzleView.getWidth();
        // The photos load asynchronously, so the test waits until the centres of both bottom
        // pieces are no longer fully transparent, which getPixel reports as 0.
        idleUntil(() -> pixel(editor, 2, 6) != 0 && pixel(editor, 6, 6) != 0);
        return editor;
    }

    /** The colour at (x / 8, y / 8) of the puzzle view's side. */
    private int pixel(Meltebex editor, int x, int y) {
        // Integer maths: with a side of 800, pixel(2, 6) reads the render at (200, 600).
        return render(editor.puzzleView).getPixel(side * x / 8, side * y / 8);
    }

    @Before
    public void setUp() throws Exception {
        dir = RuntimeEnvironment.getApplication().getCacheDir();
        editor = open();
    }

    @Test
    public void photosAndPlaceholdersFillTheLayout() {
        // Two photos in a two-by-two grid leave the top row as placeholders. The photos fill the
        // bottom row in either order, hence the two-way check below.
        assertEquals(PLACEHOLDER, pixel(editor, 2, 2));
        assertEquals(PLACEHOLDER, pixel(editor, 6, 2));
        int left = pixel(editor, 1, 6), right = pixel(editor, 5, 6);
        assertTrue(left == Color.BLUE ? right == Color.RED : left == Color.RED && right == Color.BLUE);
    }

    private void tap(View view, int action, float x, float y) {
        // obtain takes down time, event time, action, x, y and meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void aTappedPieceIsRotatedFlippedAndReplaced() throws Exception {
        View rotate = editor.findViewById(R.id.menu_rotate);
        // Rotate stays disabled until a piece is selected.
        assertFalse(rotate.isEnabled());
        // The red and green photo's piece: its left quarter red.
        int x = pixel(editor, 1, 6) == Color.BLUE ? 4 : 0;
        // The touch lands at the horizontal centre of that piece, two eighths in from its left
        // edge.
        tap(editor.puzzleView, MotionEvent.ACTION_DOWN, side * (x + 2) / 8f, side * 6 / 8f);
        assertTrue(rotate.isEnabled());
        assertEquals(Color.RED, pixel(editor, x + 1, 6));
        editor.findViewById(R.id.menu_flip_h).performClick();
        // After a horizontal flip, the photo's other colour, green, is in that left quarter.
        assertEquals(Color.GREEN, pixel(editor, x + 1, 6));
        // Only a change in the render is checked; the exact look after rotating or flipping
        // vertically is not.
        for (int id : new int[]{R.id.menu_rotate, R.id.menu_flip_v}) {
            Bitmap before = render(editor.puzzleView);
            editor.findViewById(id).performClick();
            assertFalse(before.sameAs(render(editor.puzzleView)));
        }

        editor.findViewById(R.id.menu_replace).performClick();
        Intent request = shadowOf(editor).getNextStartedActivity();
        // Replacing asks for a single image. The default of true makes a missing extra fail this
        // check too.
        assertFalse(request.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, true));
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo(dir, "c.png", Color.YELLOW, Color.YELLOW))));
        idleUntil(() -> pixel(editor, x + 2, 6) == Color.YELLOW);
        assertEquals(Color.YELLOW, pixel(editor, x + 2, 6));
    }

    /** Drags the degree bar from its left end to the middle. */
    private void dragHalfway() {
        // The finger goes down at the bar's left end and moves to half its width, both at y = 10.
        tap(editor.degreeSeekBar, MotionEvent.ACTION_DOWN, 0, 10);
        tap(editor.degreeSeekBar, MotionEvent.ACTION_MOVE, editor.degreeSeekBar.getWidth() / 2f, 10);
    }

    @Test
    public void borderAndCornerBarsSetTheLinesAndTheCorners() {
        View border = editor.findViewById(R.id.menu_border), corner = editor.findViewById(R.id.menu_corner);
        border.performClick();
        // Two taps on border must give true, then false, from puzzleView.d(), and show, then hide,
        // the degree bar.
        assertTrue(editor.puzzleView.d());
        assertEquals(View.VISIBLE, editor.degreeSeekBar.getVisibility());
        dragHalfway();
        // At (4/8, 6/8), the boundary between the two bottom pieces, the line must be dark grey.
        // The alpha is forced to full first, so only the red, green and blue channels are
        // compared.
        assertEquals(4 + 25, editor.puzzleView.getLineSize());
        assertEquals(Color.DKGRAY, pixel(editor, 4, 6) | 0xFF000000);
        border.performClick();
        assertFalse(editor.puzzleView.d());
        // The bar becomes INVISIBLE rather than GONE, so it keeps its place in the layout.
        assertEquals(View.INVISIBLE, editor.degreeSeekBar.getVisibility());

        corner.performClick();
        assertEquals(View.VISIBLE, editor.degreeSeekBar.getVisibility());
        dragHalfway();
        // After the drag, the corner value must be 50 and the view's top-left pixel must be fully
        // transparent.
        assertEquals(50, editor.puzzleView.getPieceRadian(), 0);
        assertEquals(0, pixel(editor, 0, 0));
        corner.performClick();
        assertEquals(View.INVISIBLE, editor.degreeSeekBar.getVisibility());
    }

    @Test
    public void saveWritesTheCollageThatHomeLists() throws Exception {
        editor.findViewById(R.id.save).performClick();
        // Idling runs the work that saving posts to the main looper, such as showing the Snackbar.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap saved = BitmapFactory.decodeFile(editor.outputFile.getPath());
        // The saved bitmap must be exactly side by side pixels, the size of the view.
        assertEquals(side, saved.getWidth());
        assertEquals(side, saved.getHeight());
        ViewGroup content = editor.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof Snackbar.SnackbarLayout);
        // The new collage must head e.b's newest-first list.
        assertEquals(editor.outputFile.getPath(), e.b(editor).get(0));

        // A folder that can't be written shows no saved message.
        Meltebex failing = open();
        // The parent given here is the collage saved a moment ago, which is a plain file, so the
        // write must fail and no saved message may appear.
        failing.outputFile = new File(editor.outputFile, Keys.OUTPUT_NAME);
        failing.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        content = failing.findViewById(android.R.id.content);
        assertFalse(content.getChildAt(content.getChildCount() - 1) instanceof Snackbar.SnackbarLayout);
    }

    @Test
    public void shareSavesAndOffersTheImage() {
        editor.findViewById(R.id.share).performClick();
        // This is checked without idling, so sharing must write the file before the click returns.
        assertTrue(editor.outputFile.exists());
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The content URI's last segment must match the saved file's name.
        assertEquals(editor.outputFile.getName(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
    }

    @Test
    public void leavingAsksWhetherToSave() throws Exception {
        editor.findViewById(R.id.previous).performClick();
        AlertDialog dialog = editor.exitDialog;
        assertTrue(dialog.isShowing());
        // Neutral closes the dialog and leaves the editor open.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());

        editor.onBackPressed();
        // Negative leaves without saving: the editor finishes and no file is written.
        editor.exitDialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
        assertFalse(editor.outputFile.exists());

        // A fresh editor is needed because the previous one is finishing.
        editor = open();
        editor.onBackPressed();
        // Positive saves before leaving, so the file exists once the editor finishes.
        editor.exitDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
        assertTrue(editor.outputFile.exists());
    }
}
