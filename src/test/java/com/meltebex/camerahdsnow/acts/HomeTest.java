/*
 * Checks the home screen under Robolectric. Image files written into its pictures folder must show
 * up after a pause and resume, newest first. Tapping a row must start Heiguafu for a result, and
 * that screen must show the same picture. The two home buttons must start Yingyan and Gantiexia.
 */
package com.meltebex.camerahdsnow.acts;

import static com.meltebex.camerahdsnow.acts.TestSupport.idleUntil;
import static com.meltebex.camerahdsnow.acts.TestSupport.photo;
import static com.meltebex.camerahdsnow.acts.TestSupport.render;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;

import com.meltebex.camerahd.snow.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void homeListsTheSavedImagesNewestFirstAndATapOpensOne() throws Exception {
        ActivityController<Yiren> controller = Robolectric.buildActivity(Yiren.class).setup();
        Yiren home = controller.get();
        // Nothing has been written to the pictures folder yet, so the list starts with no rows.
        assertEquals(0, home.recyclerView.getChildCount());
        File dir = home.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The files are dated a at 1,000,000 ms and c at 2,000,000 ms, and b keeps its write time,
        // which is far later. Newest first is therefore b, c, a.
        photo(dir, "a.png", Color.RED, Color.RED).setLastModified(1000000);
        File newest = photo(dir, "b.png", Color.BLUE, Color.BLUE);
        photo(dir, "c.png", Color.GREEN, Color.GREEN).setLastModified(2000000);
        // The files were added after setup, so the test relies on the list being read again on
        // resume.
        controller.pause().resume();
        // Rows may arrive after background work, so the main looper is pumped until all three are
        // bound.
        idleUntil(() -> home.recyclerView.getChildCount() == 3);
        assertEquals(3, home.recyclerView.getChildCount());
        assertEquals(newest.getPath(), home.savedImageAdapter.getItem(0).getPath());

        // Row 1 is c.png in the order b, c, a, which is why the viewer is later expected to show
        // green.
        home.recyclerView.getChildAt(1).performClick();
        Intent viewer = shadowOf(home).getNextStartedActivityForResult().intent;
        // The tapped position travels as an int extra under the ACTION_ATTACH_DATA key. The
        // default of -1 would mean it is absent.
        assertEquals(1, viewer.getIntExtra(Intent.ACTION_ATTACH_DATA, -1));
        Heiguafu shown = Robolectric.buildActivity(Heiguafu.class, viewer).setup().get();
        assertEquals(home.getString(R.string.app_name), shown.imageView.getTransitionName());
        idleUntil(() -> shown.imageView.getDrawable() != null);
        // c.png is green in both halves, so the centre pixel is green wherever the scaled image
        // lands, as long as it covers the middle.
        assertEquals(Color.GREEN, render(shown.imageView).getPixel(shown.imageView.getWidth() / 2, shown.imageView.getHeight() / 2));
    }

    @Test
    public void homeButtonsOpenTheChooserAndTheGifMerger() {
        Yiren home = Robolectric.buildActivity(Yiren.class).setup().get();
        home.findViewById(R.id.collage_image).performClick();
        assertEquals(Yingyan.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.merge_gif).performClick();
        assertEquals(Gantiexia.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
