/*
 * Immutable value describing a styled text run: the text and its segment list, alignment, two
 * optional paint styles, spacing and stroke values, a start and end index, and four insets. equals
 * and hashCode both cover the same fourteen fields.
 */
package com.elvino.math;

import java.util.List;

public final class TextSpec extends StyledRunBase {
    public final float bottomInset;
    public final float leftInset;
    public final float lineSpacing;
    public final String text;
    public final List segments;
    public final int alignment;
    public final PaintStyle textStyle;
    public final PaintStyle letterStyle;
    public final float strokeWidth;
    public final float strokeSpacing;
    public final int startIndex;
    public final int endIndex;
    public final float topInset;
    public final float rightInset;


    public TextSpec(String text, List segments, int alignment, PaintStyle textStyle, float lineSpacing, PaintStyle letterStyle, float strokeWidth, float strokeSpacing, int startIndex, int endIndex, float leftInset, float topInset, float rightInset, float bottomInset) {
        this.text = text;
        this.segments = segments;
        this.alignment = alignment;
        this.textStyle = textStyle;
        this.lineSpacing = lineSpacing;
        this.letterStyle = letterStyle;
        this.strokeWidth = strokeWidth;
        this.strokeSpacing = strokeSpacing;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.leftInset = leftInset;
        this.topInset = topInset;
        this.rightInset = rightInset;
        this.bottomInset = bottomInset;
    }

    @Override // java.lang.Object
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        // Only another TextSpec can be equal; the exact class check rejects any other type.
        if (other != null && TextSpec.class == other.getClass()) {
            TextSpec that = (TextSpec) other;
            // Object fields use areEqual, which tolerates null styles.
            if (!ObjectUtils.areEqual(this.text, that.text) || !ObjectUtils.areEqual(this.textStyle, that.textStyle)) {
                return false;
            }
            // Floats compare with ==, so a NaN value never equals itself, while 0.0 and -0.0
            // match.
            if (!(this.lineSpacing == that.lineSpacing)) {
                return false;
            }
            if (!ObjectUtils.areEqual(this.letterStyle, that.letterStyle)) {
                return false;
            }
            if (!(this.strokeWidth == that.strokeWidth)) {
                return false;
            }
            if (!(this.strokeSpacing == that.strokeSpacing)) {
                return false;
            }
            if (!(this.startIndex == that.startIndex)) {
                return false;
            }
            if (!(this.endIndex == that.endIndex)) {
                return false;
            }
            if (!(this.leftInset == that.leftInset)) {
                return false;
            }
            if (!(this.topInset == that.topInset)) {
                return false;
            }
            if (!(this.rightInset == that.rightInset)) {
                return false;
            }
            if (!(this.bottomInset == that.bottomInset)) {
                return false;
            }
            // alignment is checked before segments, so the list comparison runs only when every
            // other field matches.
            if ((this.alignment == that.alignment)) {
                return ObjectUtils.areEqual(this.segments, that.segments);
            }
            return false;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Unlike equals, this dereferences text and segments directly, so both must be non-null.
        // For example, a segment hash of 2 and a text hash of 1 start the chain at (2 + 1 * 31) *
        // 31 = 1023.
        int hashCode = (this.segments.hashCode() + (this.text.hashCode() * 31)) * 31;
        PaintStyle style = this.textStyle;
        // A null style contributes 0; each float is folded in by combineFloatHash with multiplier
        // 31.
        int lineHash = CommonUtils.combineFloatHash(this.lineSpacing, (hashCode + (style != null ? style.hashCode() : 0)) * 31, 31);
        PaintStyle letter = this.letterStyle;
        int strokeHash = CommonUtils.combineFloatHash(this.strokeWidth, (lineHash + (letter != null ? letter.hashCode() : 0)) * 31, 31);
        // startIndex and endIndex are added as plain ints, each followed by another multiply by
        // 31.
        int indexHash = ((CommonUtils.combineFloatHash(this.strokeSpacing, strokeHash, 31) + this.startIndex) * 31 + this.endIndex) * 31;

        // The insets fold in left, top, right, bottom order, and alignment is added last without a
        // multiplier.
        return CommonUtils.combineFloatHash(this.bottomInset, CommonUtils.combineFloatHash(this.rightInset, CommonUtils.combineFloatHash(this.topInset, CommonUtils.combineFloatHash(this.leftInset, indexHash, 31), 31), 31), 31) + this.alignment;
    }
}
