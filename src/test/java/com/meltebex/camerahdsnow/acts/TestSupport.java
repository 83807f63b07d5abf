/*
 * Helpers shared by the activity tests. They write small PNGs split into two colours, build the
 * multi-item result the system chooser returns, pump the main looper until a condition holds, and
 * draw a view into a bitmap so its pixels can be read.
 */
package com.meltebex.camerahdsnow.acts;

import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

final class TestSupport {
    /** A PNG photo, 40 x 20, its left half one colour and its right half another. */
    static File photo(File dir, String name, int left, int right) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        // The whole bitmap takes the right colour first. Then setPixels overwrites the 20 x 20
        // block at (0, 0) with stride 20, which is exactly the left half of the 40-pixel width.
        bitmap.eraseColor(right);
        int[] pixels = new int[400];
        Arrays.fill(pixels, left);
        bitmap.setPixels(pixels, 0, 20, 0, 0, 20, 20);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The result the system's chooser gives for these files, in this order. */
    static Intent picked(File... files) {
        // The first file seeds the ClipData, so calling this with no files throws
        // ArrayIndexOutOfBoundsException.
        ClipData clip = ClipData.newRawUri(null, Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        Intent data = new Intent();
        data.setClipData(clip);
        return data;
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // It gives up after 500 rounds of 10 ms, about five seconds, and returns without failing,
        // so callers assert afterwards.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    static Bitmap render(View view) {
        // The view must already be laid out, because createBitmap rejects a width or height of
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
