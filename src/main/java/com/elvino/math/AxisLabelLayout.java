/*
 * Computes an axis's value range with percentage padding on both ends, and measures the widest
 * label in pixels, capped by an optional maximum width.
 */
package com.elvino.math;

import android.graphics.Paint;

public final class AxisLabelLayout extends ChartAxis {
    public final boolean enabled = true;
    public final boolean visible = true;
    public final float maxPadding = 10;
    public final float minPadding = 10;
    public final int granularity = 1;
    public final int labelCount;
    public final float maxLabelWidth = Float.POSITIVE_INFINITY;

    public AxisLabelLayout(int labelCount) {
        this.labelCount = labelCount;
        yOffset = 0f;
    }

    @Override
    public final void computeRange(float min, float max) {
        // A zero-width range is widened by one unit on each side first, so min = max = 5 becomes
        // 4..6 before any padding is added.
        if (Math.abs(max - min) == 0) {
            max += 1.0f;
            min -= 1.0f;
        }
        float range = Math.abs(max - min);
        // Each bound moves outward by a percentage of the range unless a custom bound is set; with
        // the range 4..6 (range 2) and padding 10, each bound moves by 0.2, giving 3.8..6.2.
        this.axisMinimum = (customMin) ? this.axisMinimum : 
            min - ((range / 100.0f) * this.minPadding);
        this.axisMaximum = (customMax) ? this.axisMaximum :
            max + ((range / 100.0f) * this.maxPadding);
        this.axisRange = Math.abs(this.axisMinimum - this.axisMaximum);
    }

    public final float measureLabelWidth(Paint paint) {
        paint.setTextSize(this.textSize);
        String maxLabel = getLongestLabel();
        // The measured width is cut to whole pixels before the horizontal offset is added on both
        // sides.
        float width = (int) paint.measureText(maxLabel);
        float total = width + (xOffset * 2.0f);
        float maxW = maxLabelWidth;
        // Infinity means no cap, and a finite positive cap is taken as dp and converted to pixels;
        // a cap of zero or less leaves the total uncapped.
        if (maxW > 0 && maxW != Float.POSITIVE_INFINITY) {
            maxW = DensityUtils.dpToPx(maxW);
        }
        return Math.max(0, Math.min(total, maxW > 0.0 ? maxW : total));
    }
}
