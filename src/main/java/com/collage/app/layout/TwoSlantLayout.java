/*
 * A line from (.6, 0) to (.4, 1) splits the square in two.
 */
package com.collage.app.layout;

public class TwoSlantLayout extends SlantThemeLayout {
    public TwoSlantLayout(int theme) {
        super(theme, new float[]{0, 0, .6f, 0, .4f, 1, 0, 1}, new float[]{.6f, 0, 1, 0, 1, 1, .4f, 1});
    }
}
