/*
 * Fills each square cell with an ImageView set to CENTER_CROP, so any image covers the whole cell
 * and is cropped to fit. The image is loaded by Glide when the cell is bound.
 */
package com.collage.app.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** The saved images, each cell showing its image. */
public class SavedImageAdapter extends ItemAdapter<Uri> {
    public SavedImageAdapter(Context context) {
        super(context);
    }

    @Override
    protected View createCell() {
        ImageView cell = new ImageView(context);
        cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return cell;
    }

    @Override
    protected void bind(View cell, Uri item) {
        // Glide loads in the background and ties the request to the ImageView. When a recycled
        // cell is bound again, the new load replaces the old one.
        Glide.with(context).load(item).into((ImageView) cell);
    }
}
