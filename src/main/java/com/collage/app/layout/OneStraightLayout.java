/*
 * One row of one cell, covering the whole unit square.
 */
package com.collage.app.layout;

public class OneStraightLayout extends StraightThemeLayout {
    public OneStraightLayout(int theme) {
        super(theme, 1);
    }
}
