/*
 * Text span that changes either the font feature settings or the typeface of the text it covers,
 * as chosen by kind.
 */
package com.elvino.math;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TypefaceOrFeatureSpan extends MetricAffectingSpan {

    public final int kind;

    public final Object value;

    public TypefaceOrFeatureSpan(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Kind 0 expects a String of font feature settings, and any other kind expects a Typeface;
        // a value of the wrong type throws ClassCastException at draw or measure time.
        switch (this.kind) {
            case 0:
                textPaint.setFontFeatureSettings((String) this.value);
                return;
            default:
                textPaint.setTypeface((Typeface) this.value);
                return;
        }
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        // Applies the same change as drawing does, so the measured width matches the drawn text.
        switch (this.kind) {
            case 0:
                textPaint.setFontFeatureSettings((String) this.value);
                return;
            default:
                textPaint.setTypeface((Typeface) this.value);
                return;
        }
    }
}
