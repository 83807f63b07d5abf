/*
 * Four equal cells in two rows of two columns each.
 */
package com.collage.app.layout;

public class FourStraightLayout extends StraightThemeLayout {
    public FourStraightLayout(int theme) {
        super(theme, 2, 2);
    }
}
