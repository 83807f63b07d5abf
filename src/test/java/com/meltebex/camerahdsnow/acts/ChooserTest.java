/*
 * Robolectric tests of the layout chooser Yingyan. The grid must hold ten layouts: two slant
 * layouts first, then eight straight ones. A tap must send an ACTION_GET_CONTENT request for
 * several images. The picked files must reach Meltebex in the order they were picked, cut down to
 * the layout's piece count, with the right type, size and theme extras, even when the chooser is
 * recreated. A cancelled pick must open nothing.
 */
package com.meltebex.camerahdsnow.acts;

import static com.meltebex.camerahdsnow.acts.TestSupport.photo;
import static com.meltebex.camerahdsnow.acts.TestSupport.picked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.collage.app.Keys;
import com.collage.app.layout.SlantThemeLayout;
import com.collage.app.layout.StraightThemeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ChooserTest {
    @Test
    public void chooserListsTheTenLayouts() {
        Yingyan chooser = Robolectric.buildActivity(Yingyan.class).setup().get();
        assertEquals(10, chooser.recyclerView.getAdapter().getItemCount());
        // The expected d() of the item at each position, in grid order.
        int[] pieces = {2, 3, 2, 3, 4, 5, 6, 7, 8, 9};
        for (int i = 0; i < 10; i++) {
            assertEquals(pieces[i], chooser.layoutAdapter.getItem(i).d());
            assertEquals(i < 2, chooser.layoutAdapter.getItem(i) instanceof SlantThemeLayout);
        }
        assertTrue(chooser.layoutAdapter.getItem(9) instanceof StraightThemeLayout);
    }

    /**
     * Taps the layout at this position and returns these files from the system's chooser, the
     * chooser screen recreated meanwhile if asked.
     */
    private static Intent pick(boolean recreate, int position, int resultCode, File... files) {
        ActivityController<Yingyan> controller = Robolectric.buildActivity(Yingyan.class).setup();
        controller.get().recyclerView.getChildAt(position).performClick();
        Intent request = shadowOf(controller.get()).getNextStartedActivity();
        // recreate destroys the chooser and rebuilds it from its saved state before the result
        // arrives, so the tapped layout must survive that for the result to go to the right
        // editor.
        Yingyan chooser = recreate ? controller.recreate().get() : controller.get();
        ShadowActivity shadow = shadowOf(chooser);
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertTrue(request.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // With no files, the result carries null data, as a cancelled system picker would.
        shadow.receiveResult(request, resultCode, files.length == 0 ? null : picked(files));
        Intent editor = shadow.getNextStartedActivity();
        // The chooser must finish exactly when it starts the editor, and stay open otherwise.
        assertEquals(editor != null, chooser.isFinishing());
        return editor;
    }

    @Test
    public void pickedPhotosOpenTheEditorWithTheLayout() throws Exception {
        // A throwaway Activity supplies a cache folder to write the test photos into.
        File dir = Robolectric.setupActivity(Activity.class).getCacheDir();
        File[] files = new File[5];
        for (int i = 0; i < 5; i++) files[i] = photo(dir, i + ".png", Color.RED, Color.BLUE);

        // Position 4 is the four-piece straight layout, so TYPE must be 1 and PIECE_SIZE 4. The
        // paths must keep the pick order 2, 0, 1 rather than being sorted.
        Intent editor = pick(false, 4, Activity.RESULT_OK, files[2], files[0], files[1]);
        assertEquals(Meltebex.class.getName(), editor.getComponent().getClassName());
        assertEquals(1, editor.getIntExtra(Keys.TYPE, -1));
        assertEquals(4, editor.getIntExtra(Keys.PIECE_SIZE, -1));
        assertEquals(0, editor.getIntExtra(Keys.THEME_ID, -1));
        assertEquals(Arrays.asList(files[2].getPath(), files[0].getPath(), files[1].getPath()),
                editor.getStringArrayListExtra(Keys.PHOTO_PATHS));

        // The picker keeps no more photos than the layout has pieces.
        editor = pick(false, 1, Activity.RESULT_OK, files);
        // Position 1 is the three-piece slant layout, so TYPE is 0 and five picks become three
        // paths.
        assertEquals(0, editor.getIntExtra(Keys.TYPE, -1));
        assertEquals(3, editor.getStringArrayListExtra(Keys.PHOTO_PATHS).size());

        // After recreation, position 4 must still give a piece size of 4.
        assertEquals(4, pick(true, 4, Activity.RESULT_OK, files[0]).getIntExtra(Keys.PIECE_SIZE, -1));
        // A cancel returns null from pick, and pick has already checked that the chooser did not
        // finish.
        assertNull(pick(false, 1, Activity.RESULT_CANCELED));
    }
}
