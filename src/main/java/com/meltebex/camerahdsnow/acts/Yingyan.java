/*
 * Layout chooser screen. onCreate fills a three-column grid with ten entries from e.a and e.b. A
 * tap stores the entry in selectedItem and starts a flow configured with selectedItem.d(). When
 * that flow returns Image results, onActivityResult collects their paths, fills the extras
 * Meltebex reads, starts it, and calls onBackPressed. The selected entry's position in the adapter
 * list is saved across recreation under SELECTED.
 */
package com.meltebex.camerahdsnow.acts;

import a.a.b.b.g.e;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.b.a.b.l;
import c.g.a.a.d;
import c.g.a.a.g.c_2;

import com.collage.app.Keys;
import com.collage.app.adapter.LayoutAdapter;
import com.collage.app.base.BaseActivity;
import com.collage.app.layout.SlantThemeLayout;
import com.collage.app.layout.StraightThemeLayout;
import com.esafirm.imagepicker.model.Image;
import com.meltebex.camerahd.snow.R;

import java.util.ArrayList;
import java.util.List;

public class Yingyan extends BaseActivity {
    /**
     * Bundle key for the position of selectedItem in layoutAdapter.items.
     */
    private static final String SELECTED = "selectedItem";
    public RecyclerView recyclerView;
    public LayoutAdapter layoutAdapter;
    public d selectedItem;

    @Override
    public int getLayoutId() {
        return R.layout.yingyan;
    }

    @Override
    public void initViews() {
        recyclerView = findViewById(R.id.rv0);
    }

    @Override
    public int[] getClickIds() {
        return new int[]{R.id.iv0};
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter exists before the grid is filled and before onItemClickListener is assigned
        // below.
        recyclerView.setAdapter(layoutAdapter = new LayoutAdapter(context));
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));

        try {
            layoutAdapter.items.clear();
            // Entries go in at fixed positions, 0 to 9, in this order. A saved index is restored
            // against this same order, so reordering these calls changes which entry a restored
            // index picks.
            layoutAdapter.add(e.a(2));
            layoutAdapter.add(e.a(3));
            layoutAdapter.add(e.b(2));
            layoutAdapter.add(e.b(3));
            layoutAdapter.add(e.b(4));
            layoutAdapter.add(e.b(5));
            layoutAdapter.add(e.b(6));
            layoutAdapter.add(e.b(7));
            layoutAdapter.add(e.b(8));
            layoutAdapter.add(e.b(9));
            layoutAdapter.notifyDataSetChanged();
            // The -1 default and any negative saved value both mean nothing was selected, and the
            // entry is then left unset.
            if (savedInstanceState != null && savedInstanceState.getInt(SELECTED, -1) >= 0) {
                selectedItem = layoutAdapter.getItem(savedInstanceState.getInt(SELECTED));
            }
        } catch (Exception e) {
        }
        // The tapped item is kept in selectedItem because onActivityResult reads it to build the
        // editor extras. It must be set before the picker returns, and is kept if the screen is
        // recreated meanwhile.
        layoutAdapter.onItemClickListener = (adapter, position) -> {
            try {
                selectedItem = layoutAdapter.getItem(position);
                l picker = new l.a_2(activity);
                picker.a_5.a(true);
                picker.a_5.d(R.style.AppTheme);
                picker.a_5.a(-1);
                picker.a_5.b(false);
                // Each tap builds and starts a new flow object, so no settings carry over from an
                // earlier tap.
                picker.a_5.c(2);
                // Allow as many images as the chosen layout has pieces
                picker.a_5.b(selectedItem.d());
                c.b.a.c.b_2.a().a = false;
                picker.a();
            } catch (Exception e) {
            }
        };
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // indexOf returns -1 when selectedItem is null or not in the list, which the restore check
        // treats as no selection.
        outState.putInt(SELECTED, layoutAdapter.items.indexOf(selectedItem));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv0) {
            onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (l.a(requestCode, resultCode, data)) {
                List<Image> images = l.a(data);
                // Only a null list stops here. An empty list still opens Meltebex with no paths,
                // and the editor then fills every slot with its placeholder.
                if (images != null) {
                    ArrayList<String> mPaths = new ArrayList<>();
                    for (Image image : images) {
                        mPaths.add(image.a());
                    }
                    Intent intent = new Intent(context, Meltebex.class);
                    // These three extras become layoutKind, themeId and pieceSize in Meltebex.
                    // A null selectedItem makes selectedItem.d() throw, so no editor is started.
                    intent.putExtra(Keys.TYPE, selectedItem == null || selectedItem instanceof c_2 ? 0 : 1);
                    // THEME_ID comes from field h only for SlantThemeLayout and
                    // StraightThemeLayout entries. Every other entry sends 0.
                    intent.putExtra(Keys.THEME_ID, selectedItem == null ? 0 : selectedItem instanceof SlantThemeLayout ? ((SlantThemeLayout) selectedItem).h :
                            selectedItem instanceof StraightThemeLayout ? ((StraightThemeLayout) selectedItem).h :
                                    0);
                    intent.putExtra(Keys.PIECE_SIZE, selectedItem.d());
                    intent.putExtra(Keys.PHOTO_PATHS, mPaths);
                    startActivity(intent);
                    onBackPressed();
                }
            }
        } catch (Exception e) {
        }
    }
}
