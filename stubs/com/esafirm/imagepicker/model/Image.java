/*
 * Keeps only the path given to the constructor, and a() returns it unchanged.
 */
package com.esafirm.imagepicker.model;

/** Stand-in for the image picker's picked image. */
public class Image {
    private final String path;

    public Image(String path) {
        this.path = path;
    }

    /** The file path. */
    public String a() {
        return path;
    }
}
