/*
 * Nine equal cells in three rows of three columns each.
 */
package com.collage.app.layout;

public class NineStraightLayout extends StraightThemeLayout {
    public NineStraightLayout(int theme) {
        super(theme, 3, 3, 3);
    }
}
