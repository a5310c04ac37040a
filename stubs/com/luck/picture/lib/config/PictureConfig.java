// Stand-in for the unserved PictureSelector 2.2.x library (com.luck.picture.lib), written from the
// app's callers.
package com.luck.picture.lib.config;

/**
 * Request code and selection modes.
 */
public final class PictureConfig {

    /** Request code the app uses for the picker (a switch label, so it stays a constant). */
    public static final int CHOOSE_REQUEST = 188;

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
