/*
 * Eight cells in three equal-height rows of three, two and three columns.
 */
package com.collage.app.layout;

public class EightStraightLayout extends StraightThemeLayout {
    public EightStraightLayout(int theme) {
        super(theme, 3, 2, 3);
    }
}
