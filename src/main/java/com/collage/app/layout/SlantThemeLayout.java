/*
 * Keeps the theme number in h and passes each corner array to a, in order.
 */
package com.collage.app.layout;

import c.g.a.a.g.c_2;

/** Polygons split by slanted lines. */
public class SlantThemeLayout extends c_2 {
    public int h;

    public SlantThemeLayout(int theme, float[]... areas) {
        h = theme;
        for (float[] area : areas) {
            a(area);
        }
    }
}
