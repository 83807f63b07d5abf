package com.meltebex.camerahdsnow.acts;

import static com.meltebex.camerahdsnow.acts.TestSupport.idleUntil;
import static com.meltebex.camerahdsnow.acts.TestSupport.photo;
import static com.meltebex.camerahdsnow.acts.TestSupport.picked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import a.a.b.b.g.e;

import com.meltebex.camerahd.snow.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class GifTest {
    /** Opens the merger from home's button, then answers its picker with these photos. */
    private static Gantiexia merge(int resultCode, Intent data) throws Exception {
        Yiren home = Robolectric.buildActivity(Yiren.class).setup().get();
        home.findViewById(R.id.merge_gif).performClick();
        Gantiexia merger = Robolectric.buildActivity(Gantiexia.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ShadowActivity shadow = shadowOf(merger);
        Intent request = shadow.getNextStartedActivity();
        assertTrue(request.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        shadow.receiveResult(request, resultCode, data);
        idleUntil(merger::isFinishing);
        assertTrue(merger.isFinishing());
        return merger;
    }

    @Test
    public void pickedPhotosBecomeOneAnimatedGif() throws Exception {
        Activity any = Robolectric.setupActivity(Activity.class);
        Gantiexia merger = merge(Activity.RESULT_OK, picked(photo(any.getCacheDir(), "a.png", Color.RED, Color.RED),
                photo(any.getCacheDir(), "b.png", Color.BLUE, Color.BLUE)));
        assertEquals(1, e.b(merger).size());
        String gif = new String(Files.readAllBytes(Paths.get(e.b(merger).get(0))), StandardCharsets.ISO_8859_1);
        assertTrue(gif.startsWith("GIF89a"));
        // One graphic control extension a frame.
        assertEquals(3, gif.split("\u0021\u00f9\u0004", -1).length);
    }

    @Test
    public void aCancelledPickWritesNothing() throws Exception {
        assertEquals(0, e.b(merge(Activity.RESULT_CANCELED, null)).size());
    }
}
