/*
 * Immutable styled text run holding the text, seven float metrics for size, spacing and shadow,
 * and lists of sub-runs and decorations. equals and hashCode cover all ten fields in the same
 * order, and iteration is delegated to a DualIterator built over this run.
 */
package com.elvino.math;

import java.util.Iterator;
import java.util.List;

public final class StyledTextRun extends StyledRunBase implements Iterable, ReadOnlyMarker {
    public final float fontSize;
    public final float letterSpacing;
    public final float lineHeight;
    public final float shadowAlpha;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final List decorations;
    public final List runs;
    public final String text;

    public StyledTextRun(final String text, final float fontSize, final float lineHeight, final float letterSpacing, final float shadowRadius, final float shadowDx, final float shadowDy, final float shadowAlpha, final List runs, final List decorations) {
        this.text = text;
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.letterSpacing = letterSpacing;
        this.shadowRadius = shadowRadius;
        this.shadowDx = shadowDx;
        this.shadowDy = shadowDy;
        this.shadowAlpha = shadowAlpha;
        this.runs = runs;
        this.decorations = decorations;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !(o instanceof StyledTextRun)) {
            return false;
        }
        final StyledTextRun mViewBindingBase = (StyledTextRun) o;
        // Floats are compared with ==, so 0.0f equals -0.0f, and a NaN field makes a run unequal
        // to every other instance, even one with identical fields.
        return NullChecks.areEqual(this.text, mViewBindingBase.text) && this.fontSize == mViewBindingBase.fontSize && this.lineHeight == mViewBindingBase.lineHeight && this.letterSpacing == mViewBindingBase.letterSpacing && this.shadowRadius == mViewBindingBase.shadowRadius && this.shadowDx == mViewBindingBase.shadowDx && this.shadowDy == mViewBindingBase.shadowDy && this.shadowAlpha == mViewBindingBase.shadowAlpha && NullChecks.areEqual(this.runs, mViewBindingBase.runs) && NullChecks.areEqual(this.decorations, mViewBindingBase.decorations);
    }

    @Override
    public final int hashCode() {
        // text, runs and decorations are dereferenced here, so hashCode needs them non-null.
        final int i = this.text.hashCode() * 31;
        // Each hashFloat call folds one float into the running hash with 31, so the order of the
        // fields changes the result.
        final int u = CommonUtils.hashFloat(this.fontSize, i, 31);
        final int u1 = CommonUtils.hashFloat(this.lineHeight, u, 31);
        final int u2 = CommonUtils.hashFloat(this.letterSpacing, u1, 31);
        final int u3 = CommonUtils.hashFloat(this.shadowRadius, u2, 31);
        final int u4 = CommonUtils.hashFloat(this.shadowDx, u3, 31);
        final int u5 = CommonUtils.hashFloat(this.shadowDy, u4, 31);
        final int u6 = CommonUtils.hashFloat(this.shadowAlpha, u5, 31);
        // The two lists are folded in last, following the field order of equals.
        final int i1 = (this.runs.hashCode() + u6) * 31;
        return this.decorations.hashCode() + i1;
    }

    @Override
    public final Iterator iterator() {
        // A fresh iterator is made on each call, so separate iterations do not share a position.
        return new DualIterator(this);
    }
}
