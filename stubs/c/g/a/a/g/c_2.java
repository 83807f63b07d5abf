package c.g.a.a.g;

import c.g.a.a.d;

/** Stand-in for the puzzle library's slant layout: a layout whose areas are split by slanted lines. */
public class c_2 extends d {
}
