/*
 * Saved-image grid screen. onResume reloads the grid on each return, so images saved elsewhere
 * appear without restarting this screen. Tapping an image opens Heiguafu with its position, using
 * a scene transition from the tapped cell. Two buttons open the collage chooser Yingyan and the
 * Gantiexia screen.
 */
package com.meltebex.camerahdsnow.acts;

import a.a.b.b.g.e;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.collage.app.adapter.SavedImageAdapter;
import com.collage.app.base.BaseActivity;

import com.meltebex.camerahd.snow.R;

import java.io.File;
import java.util.List;

public class Yiren extends BaseActivity {
    public SavedImageAdapter savedImageAdapter;
    public RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.yiren;
    }

    @Override
    public void initViews() {
        recyclerView = findViewById(R.id.rv0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter is set before the click listener is assigned. Items are filled later in
        // onResume, not here.
        recyclerView.setAdapter(savedImageAdapter = new SavedImageAdapter(context));
        savedImageAdapter.onItemClickListener = (adapter, position) -> {
            // The tapped cell's view is the shared element, and the app_name string is the
            // transition name.
            Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                    recyclerView.findViewHolderForAdapterPosition(position).itemView,
                    getString(R.string.app_name)).toBundle();
            // Only the adapter position is sent, under the ACTION_ATTACH_DATA key, with request
            // code 0.
            startActivityForResult(new Intent(context, Heiguafu.class)
                            .putExtra(Intent.ACTION_ATTACH_DATA, position),
                    0, bundle);
        };
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
    }

    @Override
    public int[] getClickIds() {
        return new int[]{R.id.merge_gif, R.id.collage_image};
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.collage_image) {
            // startingActivity is set just before each launch from these buttons.
            startingActivity = true;
            startActivity(new Intent(context, Yingyan.class));

        } else if (id == R.id.merge_gif) {
            startingActivity = true;
            startActivity(new Intent(context, Gantiexia.class));

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // e.b runs before the clear. If it throws, the catch skips the clear and the previous
            // items stay shown.
            List<String> mPaths = e.b(context);
            savedImageAdapter.items.clear();
            // A null or empty list leaves the grid empty after the clear.
            if (mPaths != null && !mPaths.isEmpty()) {
                for (String path : mPaths) {
                    savedImageAdapter.add(Uri.fromFile(new File(path)));
                }
            }
            savedImageAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }

    }
}
