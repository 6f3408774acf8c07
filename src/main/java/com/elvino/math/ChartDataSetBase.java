/*
 * Base data set built from an entry list and a label, with highlighting and value drawing on and a
 * light orange default color.
 */
package com.elvino.math;

import android.graphics.Color;

import java.util.ArrayList;

public abstract class ChartDataSetBase extends ht1 implements hk3 {
    public final int mColor = Color.rgb(255, 187, 115);
    public final boolean mHighlightEnabled;
    public final boolean mDrawValues;
    public float mLineWidth;

    public ChartDataSetBase(ArrayList arrayList, String str) {
        super(arrayList, str);
        this.mHighlightEnabled = true;
        this.mDrawValues = true;
        this.mLineWidth = 0.5f;
        // Replaces the raw 0.5 just assigned with n19.c applied to it.
        this.mLineWidth = n19.c(0.5f);
    }
}
