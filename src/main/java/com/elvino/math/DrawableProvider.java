/*
 * Abstract source of a Drawable icon and a qp3 status value.
 */
package com.elvino.math;

import android.graphics.drawable.Drawable;

public abstract class DrawableProvider {
    public abstract Drawable getIcon();

    public abstract qp3 getStatus();
}
