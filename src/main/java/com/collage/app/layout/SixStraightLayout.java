/*
 * Six cells in two equal-height rows of three columns each.
 */
package com.collage.app.layout;

public class SixStraightLayout extends StraightThemeLayout {
    public SixStraightLayout(int theme) {
        super(theme, 3, 3);
    }
}
