package com.collage.app.layout;

import c.g.a.a.d;

/** Rectangles tiling the square: rows of equal height, each row split into its count of equal columns. */
public class StraightThemeLayout extends d {
    public int h;

    public StraightThemeLayout(int theme, int... rows) {
        h = theme;
        for (int r = 0; r < rows.length; r++) {
            float top = (float) r / rows.length, bottom = (float) (r + 1) / rows.length;
            for (int c = 0; c < rows[r]; c++) {
                float left = (float) c / rows[r], right = (float) (c + 1) / rows[r];
                a(left, top, right, top, right, bottom, left, bottom);
            }
        }
    }
}
