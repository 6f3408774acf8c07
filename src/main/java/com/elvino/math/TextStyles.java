/*
 * Value holder for twelve TextStyle presets built once in the constructor through TextStyleFactory
 * from a size, a weight, one of three AppFonts families and, for all but one style, a line height
 * and the default LineHeightStyle. equals, hashCode and toString each cover all twelve fields in
 * declaration order, so two instances compare equal when every preset matches.
 */
package com.elvino.math;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.internal.Intrinsics;

public final class TextStyles {

    public final TextStyle footnoteB;
    public final TextStyle footnoteR;
    public final TextStyle subHeadline;
    public final TextStyle bodyB;
    public final TextStyle bodyR;
    public final TextStyle title1;
    public final TextStyle largeTitle;
    public final TextStyle title2R;
    public final TextStyle title2A;
    public final TextStyle caption;
    public final TextStyle caption2;
    public final TextStyle rounded;

    /**
     * Sizes run from 11sp for the captions to 34sp for largeTitle. Styles on AppFonts.text use the
     * named Bold or Normal weights, except caption2; styles on AppFonts.display pass numeric
     * weights.
     */
    public TextStyles() {

        // Bold footnote at 13sp with a roomy 1.5em line height.
        footnoteB = TextStyleFactory.textStyle(TextUnitKt.getSp(13), FontWeight.Companion.getBold(), AppFonts.text, TextUnitKt.getEm(1.5), LineHeightStyle.Companion.getDefault());

        // Same 13sp size as footnoteB but regular weight with a tighter 1.3em line height, so the
        // footnotes differ in both weight and spacing.
        footnoteR = TextStyleFactory.textStyle(
            TextUnitKt.getSp(13),
            FontWeight.Companion.getNormal(),
            AppFonts.text,
            TextUnitKt.getEm(1.3),
            LineHeightStyle.Companion.getDefault()
        );

        // 15sp regular; it shares footnoteR's 1.3em line height.
        subHeadline = TextStyleFactory.textStyle(
            TextUnitKt.getSp(15),
            FontWeight.Companion.getNormal(),
            AppFonts.text,
            TextUnitKt.getEm(1.3),
            LineHeightStyle.Companion.getDefault()
        );

        // bodyB and bodyR are both 17sp with 1.5em and differ only in weight.
        bodyB = TextStyleFactory.textStyle(TextUnitKt.getSp(17), FontWeight.Companion.getBold(), AppFonts.text, TextUnitKt.getEm(1.5), LineHeightStyle.Companion.getDefault());

        bodyR = TextStyleFactory.textStyle(TextUnitKt.getSp(17), FontWeight.Companion.getNormal(), AppFonts.text, TextUnitKt.getEm(1.5), LineHeightStyle.Companion.getDefault());

        // Display font at weight 700 and 1.2em; largeTitle repeats this exact weight and height at
        // 34sp.
        title1 = TextStyleFactory.textStyle(
            TextUnitKt.getSp(28),
            new FontWeight(700),
            AppFonts.display,
            TextUnitKt.getEm(1.2),
            LineHeightStyle.Companion.getDefault()
        );

        largeTitle = TextStyleFactory.textStyle(
            TextUnitKt.getSp(34),
            new FontWeight(700),
            AppFonts.display,
            TextUnitKt.getEm(1.2),
            LineHeightStyle.Companion.getDefault()
        );

        // title2R and title2A differ in three ways: 20sp versus 22sp, weight 600 versus 700, and
        // line height 1.2em versus 1.3em.
        title2R = TextStyleFactory.textStyle(
            TextUnitKt.getSp(20),
            new FontWeight(600),
            AppFonts.display,
            TextUnitKt.getEm(1.2),
            LineHeightStyle.Companion.getDefault()
        );

        title2A = TextStyleFactory.textStyle(
            TextUnitKt.getSp(22),
            new FontWeight(700),
            AppFonts.display,
            TextUnitKt.getEm(1.3),
            LineHeightStyle.Companion.getDefault()
        );

        // caption and caption2 share 11sp and 1.2em on the text font; caption2 is heavier at
        // weight 600.
        caption = TextStyleFactory.textStyle(TextUnitKt.getSp(11), FontWeight.Companion.getNormal(), AppFonts.text, TextUnitKt.getEm(1.2), LineHeightStyle.Companion.getDefault());

        caption2 = TextStyleFactory.textStyle(
            TextUnitKt.getSp(11),
            new FontWeight(600),
            AppFonts.text,
            TextUnitKt.getEm(1.2),
            LineHeightStyle.Companion.getDefault()
        );

        // rounded is the only style that sets no line height and no line-height style: both keep
        // Compose's defaults.
        rounded = TextStyleFactory.textStyle(TextUnitKt.getSp(32), FontWeight.Companion.getBold(), AppFonts.rounded);
    }

    @Override
    public final boolean equals(Object o) {
        // The reference check returns early for the same instance, before the type check and the
        // field-by-field comparison.
        if (this == o) {
            return true;
        }

        if (!(o instanceof TextStyles)) {
            return false;
        }

        final TextStyles other = (TextStyles) o;

        // Fields are compared in declaration order and the first mismatch returns false; areEqual
        // also accepts null fields.
        if (!Intrinsics.areEqual(this.footnoteB, other.footnoteB)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.footnoteR, other.footnoteR)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.subHeadline, other.subHeadline)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.bodyB, other.bodyB)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.bodyR, other.bodyR)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.title1, other.title1)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.largeTitle, other.largeTitle)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.title2R, other.title2R)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.title2A, other.title2A)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.caption, other.caption)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.caption2, other.caption2)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.rounded, other.rounded)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The nested steps expand to the usual 31-based polynomial over the twelve fields, with
        // footnoteB weighted by 31 to the 11th power and rounded by 1. For example, if only
        // caption2 hashed to 1 and every other field to 0, the result would be 31; if only rounded
        // hashed to 5, it would be 5. Intermediate overflow wraps silently in int arithmetic.
        // Unlike equals, this calls hashCode on each field directly, so it relies on the
        // constructor having set every field.
        int h = this.footnoteB.hashCode();
        h = (this.footnoteR.hashCode() + h * 31) * 31;
        h = (this.subHeadline.hashCode() + h) * 31;
        h = (this.bodyB.hashCode() + h) * 31;
        h = (this.bodyR.hashCode() + h) * 31;
        h = (this.title1.hashCode() + h) * 31;
        h = (this.largeTitle.hashCode() + h) * 31;
        h = (this.title2R.hashCode() + h) * 31;
        h = (this.title2A.hashCode() + h) * 31;
        h = (this.caption.hashCode() + h) * 31;
        h = (this.caption2.hashCode() + h) * 31;
        return this.rounded.hashCode() + h;
    }

    @Override
    public final String toString() {
        // Lists all twelve fields in the same order as equals and hashCode.
        return "TextStyles(footnoteB=" + this.footnoteB + ", footnoteR=" + this.footnoteR + ", subHeadline=" + this.subHeadline + ", bodyB=" + this.bodyB + ", bodyR=" + this.bodyR + ", title1=" + this.title1 + ", largeTitle=" + this.largeTitle + ", title2R=" + this.title2R + ", title2A=" + this.title2A + ", caption=" + this.caption + ", caption2=" + this.caption2 + ", rounded=" + this.rounded + ")";
    }

}
