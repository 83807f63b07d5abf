/*
 * Subclasses add polygons through a(). d() counts them, and that count caps how many photos a
 * puzzle view accepts.
 */
package c.g.a.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the puzzle library's layout: the areas of a unit square that a puzzle view fills,
 * each a polygon given as x0, y0, x1, y1, ...
 */
public class d {
    public final List<float[]> areas = new ArrayList<>();

    protected void a(float... polygon) {
        areas.add(polygon);
    }

    public int d() {
        return areas.size();
    }
}
