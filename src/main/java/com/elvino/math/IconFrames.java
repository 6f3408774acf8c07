/*
 * Holds icon frame bitmaps with their config and a reusable Path; frames stays null until
 * assigned.
 */
package com.elvino.math;

import android.graphics.Bitmap;
import android.graphics.Path;

public final class IconFrames {
    public Bitmap[] frames;
    public final Path path;
    public final IconConfig config;

    public IconFrames(IconConfig iconConfig) {
        config = iconConfig;
        path = new Path();
    }
}
