/*
 * Fixed size and caption for an image, plus a mutable bitmap field that stays null until assigned
 * after construction.
 */
package com.elvino.math;

import android.graphics.Bitmap;

public final class ImageSlot {
    public final int width;
    public final int height;
    public final String caption;
    public Bitmap bitmap;

    public ImageSlot(int width, int height, String name, String caption) {
        super();
        this.width = width;
        this.height = height;
        this.caption = caption;
    }
}
