/*
 * A full-width first row, then a second row split into two halves.
 */
package com.collage.app.layout;

public class ThreeStraightLayout extends StraightThemeLayout {
    public ThreeStraightLayout(int theme) {
        super(theme, 1, 2);
    }
}
