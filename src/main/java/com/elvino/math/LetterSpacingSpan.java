/*
 * Span that sets the paint's letter spacing to a fixed amount divided by text size times
 * horizontal scale, doing the same when drawing and when measuring.
 */
package com.elvino.math;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan extends MetricAffectingSpan {
    public final float letterSpacing;

    public LetterSpacingSpan(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    public void updateDrawState(TextPaint paint) {
        float textSize = paint.getTextSize();
        float textScaleX = paint.getTextScaleX() * textSize;
        // Skips the update when size times scale is zero, which would divide by zero; e.g. 2 at
        // size 16 and scale 1 sets 0.125.
        if ((textScaleX == 0.0f ? 1 : 0) == 0) {
            paint.setLetterSpacing(this.letterSpacing / textScaleX);
        }
    }

    public void updateMeasureState(TextPaint paint) {
        float textSize = paint.getTextSize();
        float textScaleX = paint.getTextScaleX() * textSize;
        if ((textScaleX == 0.0f ? 1 : 0) == 0) {
            paint.setLetterSpacing(this.letterSpacing / textScaleX);
        }
    }
}
