/*
 * Fills each cell with a SquarePuzzleView that has setNeedDrawLine(true) and gives it the item's
 * layout when the cell is bound. ItemAdapter handles sizing and taps.
 */
package com.collage.app.adapter;

import android.content.Context;
import android.view.View;

import c.g.a.a.d;

import com.xiaopo.flying.puzzle.SquarePuzzleView;

/** The puzzle layouts, each cell showing the layout's shape. */
public class LayoutAdapter extends ItemAdapter<d> {
    public LayoutAdapter(Context context) {
        super(context);
    }

    @Override
    protected View createCell() {
        SquarePuzzleView cell = new SquarePuzzleView(context, null);
        cell.setNeedDrawLine(true);
        return cell;
    }

    /**
     * The cast holds because createCell is the only source of cells for this adapter.
     */
    @Override
    protected void bind(View cell, d item) {
        ((SquarePuzzleView) cell).setPuzzleLayout(item);
    }
}
