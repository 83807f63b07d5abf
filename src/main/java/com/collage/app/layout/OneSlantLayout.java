/*
 * One area whose four corner points span the whole unit square.
 */
package com.collage.app.layout;

public class OneSlantLayout extends SlantThemeLayout {
    public OneSlantLayout(int theme) {
        super(theme, new float[]{0, 0, 1, 0, 1, 1, 0, 1});
    }
}
