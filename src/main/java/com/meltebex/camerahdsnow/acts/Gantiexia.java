/*
 * A screen with no working views of its own. As it opens, it starts the l picker. When a result
 * arrives, it builds a GIF from the picked images on a worker thread, saves it in the shared
 * pictures folder, scans it, and closes. Whether the merge succeeds or fails, the screen finishes
 * once the thread is done.
 */
package com.meltebex.camerahdsnow.acts;

import a.a.b.b.g.e;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import c.b.a.b.l;

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifencoder.AnimatedGifEncoder;
import com.collage.app.base.BaseActivity;
import com.esafirm.imagepicker.model.Image;
import com.meltebex.camerahd.snow.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

/** Merges picked photos, in pick order, into one animated GIF saved beside the collages. */
public class Gantiexia extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.gantiexia;
    }

    @Override
    public void initViews() {
    }

    @Override
    public int[] getClickIds() {
        return new int[0];
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        l picker = new l.a_2(activity);
        picker.a_5.c(2);
        picker.a();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When l.a(requestCode, resultCode, data) is false, the screen closes without merging
        // anything.
        if (!l.a(requestCode, resultCode, data)) {
            finish();
            return;
        }
        List<Image> images = l.a(data);
        // Glide's submit().get() blocks and must not run on the main thread, so the merge runs on
        // its own thread and only finish is posted back to the UI.
        new Thread(() -> {
            merge(images);
            runOnUiThread(this::finish);
        }).start();
    }

    private void merge(List<Image> images) {
        File file = e.b(context, "merge.gif");
        e.a(file.getParentFile());
        // Frames are square and half the screen width on each side: a 1080-pixel screen gives 540
        // by 540, centre-cropped from each photo.
        int size = displayMetrics.widthPixels / 2;
        try (OutputStream out = new FileOutputStream(file)) {
            AnimatedGifEncoder encoder = new AnimatedGifEncoder();
            encoder.start(out);
            // A repeat count of 0 makes the GIF loop without end, and every frame is shown for 500
            // milliseconds.
            encoder.setRepeat(0);
            encoder.setDelay(500);
            for (Image image : images) {
                encoder.addFrame(Glide.with(context).asBitmap().load(new File(image.a()))
                        .centerCrop().submit(size, size).get());
            }
            encoder.finish();
        } catch (Exception ex) {
            file.delete();
            return;
        }
        e.a(context, file.getPath());
    }
}
