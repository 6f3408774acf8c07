/*
 * Reads styled XML attributes into scale, ratio, mode and flags, and keeps each field's current
 * value when its attribute is absent.
 */
package com.elvino.math;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class LayoutAttributes {
    public float scale = 1.0F;
    public float ratio = Float.NaN;
    public int mode = 0;
    public int flags = 0;

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.layoutAttributes);
        int N = a.getIndexCount();

        // attribute indices within the styleable array
        for (int i = 0; i < N; ++i) {
            int attr = a.getIndex(i);
            if (attr == 1) {
                this.scale = a.getFloat(attr, this.scale);
            } else if (attr == 0) {
                this.mode = a.getInt(attr, this.mode);
                // map the raw attribute value to its internal mode
                this.mode = LayoutConstants.modeValues[this.mode];
            } else if (attr == 4) {
                this.flags = a.getInt(attr, this.flags);
            } else if (attr == 3) {
                this.ratio = a.getFloat(attr, this.ratio);
            }
        }

        // recycle releases the TypedArray, so it must run only after the loop has read every
        // index.
        a.recycle();
    }
}
