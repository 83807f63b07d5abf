/*
 * Five cells: a first row of two, then a row of three.
 */
package com.collage.app.layout;

public class FiveStraightLayout extends StraightThemeLayout {
    public FiveStraightLayout(int theme) {
        super(theme, 2, 3);
    }
}
