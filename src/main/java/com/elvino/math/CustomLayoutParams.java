/*
 * Margin layout params with two extra ints, anchorIndex starting at -1 and flags at 0. Each
 * constructor only forwards to MarginLayoutParams, so even params copied from another instance
 * start with these defaults.
 */
package com.elvino.math;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class CustomLayoutParams extends ViewGroup.MarginLayoutParams {
    public int anchorIndex = -1;
    public int flags = 0;

    public CustomLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CustomLayoutParams(int width, int height) {
        super(width, height);
    }

    public CustomLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public CustomLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }
}
