/*
 * Shows the lvjuren layout for 1.5 seconds and then, from a task that onCreate posts to its
 * handler, calls onBackPressed and starts Yiren. onDestroy removes the task, so a screen closed
 * sooner never runs it.
 */
package com.meltebex.camerahdsnow.acts;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.collage.app.base.BaseActivity;

import com.meltebex.camerahd.snow.R;

public class Lvjuren extends BaseActivity {
    public final Handler handler = new Handler();
    /**
     * The try swallows any exception from leaving this screen or starting Yiren, so such a failure
     * is silent.
     */
    public final Runnable exitRunnable = () -> {
        try {
            onBackPressed();
            startActivity(new Intent(context, Yiren.class));
        } catch (Exception e) {
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.lvjuren;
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

        // The delay is counted from onCreate, not from when the layout becomes visible.
        handler.postDelayed(exitRunnable, 1500L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this removal, the pending task would still fire after the screen is gone and
        // open Yiren anyway.
        handler.removeCallbacks(exitRunnable);
    }
}
