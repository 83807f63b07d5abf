/*
 * A Glide listener bound to the editor screen. Each bitmap that finishes loading is passed to the
 * activity's puzzleView.a on the UI thread.
 */
package com.collage.app.base;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import com.collage.app.widget.BitmapRequestListener;
import com.meltebex.camerahdsnow.acts.Meltebex;

/** Puts each photo that Glide loads into the next piece of the editor's puzzle view. */
public class PieceLoadListener extends BitmapRequestListener {
    private final Meltebex activity;

    public PieceLoadListener(Meltebex activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // Views may only be touched on the UI thread; runOnUiThread runs the call at once when
        // already on it and posts it otherwise.
        activity.runOnUiThread(() -> activity.puzzleView.a(bitmap));
    }
}
