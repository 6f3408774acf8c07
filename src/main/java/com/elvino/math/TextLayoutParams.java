/*
 * Immutable position, bounds and state for one laid-out text element; flag is always false because
 * the only constructor sets it to false.
 */
package com.elvino.math;

import android.graphics.RectF;

public final class TextLayoutParams {
    /**
     * Holds the caller's RectF object itself, so later changes to that rectangle show through
     * here.
     */
    public final RectF bounds;
    public final boolean flag;
    public final int index;
    public final int kind;
    public final boolean selected;
    public final boolean visible;
    public final float x;
    public final float y;

    public TextLayoutParams(float x, float y, RectF bounds, int kind, boolean visible, int index, boolean selected) {
        this.x = x;
        this.y = y;
        this.bounds = bounds;
        this.kind = kind;
        this.visible = visible;
        this.index = index;
        this.flag = false;
        this.selected = selected;
    }
}
