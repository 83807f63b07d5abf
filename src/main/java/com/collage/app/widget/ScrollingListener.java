/*
 * Meidui calls onScroll with the new value, but only when a drag changes it.
 */
package com.collage.app.widget;

public interface ScrollingListener {
    void onScroll(int degrees);
}
