/*
 * Line (.55, 0)-(.45, 1) cuts off the left; a line from (.495, .55), on it, to (1, .45) splits the
 * right.
 */
package com.collage.app.layout;

public class ThreeSlantLayout extends SlantThemeLayout {
    public ThreeSlantLayout(int theme) {
        super(theme, new float[]{0, 0, .55f, 0, .45f, 1, 0, 1},
                new float[]{.55f, 0, 1, 0, 1, .45f, .495f, .55f},
                new float[]{.495f, .55f, 1, .45f, 1, 1, .45f, 1});
    }
}
