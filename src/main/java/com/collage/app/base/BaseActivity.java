/*
 * Base for the app's screens. Its onCreate sets up the screen in a fixed order: content view, then
 * shared fields, then the subclass's initViews, then click wiring for the ids in getClickIds, with
 * every wired view reporting to onClick. Code a subclass places after super.onCreate runs once all
 * of this is ready.
 */
package com.collage.app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;

public abstract class BaseActivity extends Activity implements View.OnClickListener {
    public Context context;
    public Activity activity;
    /** The intent's extras; an empty Bundle when it has none, so a missing extra reads as 0. */
    public Bundle extras;
    public DisplayMetrics displayMetrics;
    public boolean startingActivity;

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract int[] getClickIds();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before initViews so that findViewById in subclasses finds the
        // layout's views.
        setContentView(getLayoutId());
        context = this;
        activity = this;
        extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        displayMetrics = getResources().getDisplayMetrics();
        initViews();
        // Each id must exist in the layout set above; otherwise findViewById returns null and this
        // loop throws.
        for (int id : getClickIds()) {
            findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * Does nothing by default; screens that list ids in getClickIds override it to act on the
     * taps.
     */
    @Override
    public void onClick(View v) {
    }
}
