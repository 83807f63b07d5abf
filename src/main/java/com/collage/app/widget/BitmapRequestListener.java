/*
 * Adapts Glide's untyped RequestListener to bitmap loads. Every finished load is cast to Bitmap
 * and passed to onBitmapReady, which does nothing here. Both callbacks return false, so Glide
 * still carries out its usual handling.
 */
package com.collage.app.widget;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** A Glide listener for bitmaps; subclasses take each loaded bitmap through onBitmapReady. */
public class BitmapRequestListener implements RequestListener {
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // Returning false lets Glide go on to its normal failure handling for the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The cast throws for anything but a Bitmap, so this listener belongs only on asBitmap()
        // requests. Returning false still lets the target receive the bitmap.
        onBitmapReady((Bitmap) resource, model, target, dataSource, isFirstResource);
        return false;
    }

    public void onBitmapReady(Bitmap bitmap, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
    }
}
