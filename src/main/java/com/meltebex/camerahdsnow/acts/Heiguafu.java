/*
 * Opens on a single saved image, loaded by Glide from the list that e.b builds.
 */
package com.meltebex.camerahdsnow.acts;

import a.a.b.b.g.e;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.collage.app.base.BaseActivity;
import com.meltebex.camerahd.snow.R;

import java.io.File;

/** Shows the saved image at the position Yiren passes under ACTION_ATTACH_DATA. */
public class Heiguafu extends BaseActivity {
    public ImageView imageView;

    @Override
    public int getLayoutId() {
        return R.layout.heiguafu;
    }

    @Override
    public void initViews() {
        imageView = findViewById(R.id.iv0);
    }

    @Override
    public int[] getClickIds() {
        return new int[0];
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view takes the app name as its transition name, so a shared-element transition that
        // uses the same name can animate into it.
        imageView.setTransitionName(getString(R.string.app_name));
        // The position indexes the folder listing, newest first. A missing extra reads as 0, which
        // picks the newest image.
        Glide.with(context)
                .load(new File(e.b(context).get(extras.getInt(Intent.ACTION_ATTACH_DATA))))
                .into(imageView);
    }
}
