/*
 * String keys for the extras the chooser sends to the editor, plus the name OUTPUT_NAME.
 */
package com.collage.app;

public final class Keys {
    public static final String OUTPUT_NAME = "collage.jpg";
    public static final String TYPE = "type";
    public static final String PIECE_SIZE = "piece_size";
    public static final String THEME_ID = "theme_id";
    public static final String PHOTO_PATHS = "photo_paths";
}
