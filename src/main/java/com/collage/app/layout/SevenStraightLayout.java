/*
 * Seven cells in three equal-height rows of two, three and two columns.
 */
package com.collage.app.layout;

public class SevenStraightLayout extends StraightThemeLayout {
    public SevenStraightLayout(int theme) {
        super(theme, 2, 3, 2);
    }
}
