/*
 * Two cells side by side in one row, each half the width.
 */
package com.collage.app.layout;

public class TwoStraightLayout extends StraightThemeLayout {
    public TwoStraightLayout(int theme) {
        super(theme, 2);
    }
}
