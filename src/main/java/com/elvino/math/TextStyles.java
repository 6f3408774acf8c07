package com.elvino.math;

/**
 * Fixed set of the app's text styles, all built in the constructor. Equality, hash and string form
 * cover every field.
 */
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
     * named BOLD or REGULAR weights, except caption2; styles on AppFonts.display pass numeric
     * weights.
     */
    public TextStyles() {

        // Line height is given in em of the font size: 13sp at 1.5em gives 19.5sp lines, against
        // 16.9sp for footnoteR at 1.3em.
        footnoteB = new TextStyle(TextUnits.sp(13), FontWeight.BOLD, AppFonts.text, TextUnits.em(1.5), new LineHeightSpec(LineHeightAlignment.DEFAULT), 15597529);

        footnoteR = new TextStyle(
            TextUnits.sp(13),
            FontWeight.REGULAR,
            AppFonts.text,
            TextUnits.em(1.3),
            new LineHeightSpec(LineHeightAlignment.DEFAULT),
            15597529
        );

        subHeadline = new TextStyle(
            TextUnits.sp(15),
            FontWeight.REGULAR,
            AppFonts.text,
            TextUnits.em(1.3),
            new LineHeightSpec(LineHeightAlignment.DEFAULT),
            15597529
        );

        bodyB = new TextStyle(TextUnits.sp(17), FontWeight.BOLD, AppFonts.text, TextUnits.em(1.5), new LineHeightSpec(LineHeightAlignment.DEFAULT), 15597529);

        // bodyB and bodyR differ only in weight; 17sp at 1.5em gives 25.5sp lines.
        bodyR = new TextStyle(TextUnits.sp(17), FontWeight.REGULAR, AppFonts.text, TextUnits.em(1.5), new LineHeightSpec(LineHeightAlignment.DEFAULT), 15597529);

        title1 = new TextStyle(
            TextUnits.sp(28),
            new FontWeight(700),
            AppFonts.display,
            TextUnits.em(1.2),
            new LineHeightSpec(LineHeightAlignment.DEFAULT),
            15597529
        );

        largeTitle = new TextStyle(
            TextUnits.sp(34),
            new FontWeight(700),
            AppFonts.display,
            TextUnits.em(1.2),
            new LineHeightSpec(LineHeightAlignment.DEFAULT),
            15597529
        );

        title2R = new TextStyle(
            TextUnits.sp(20),
            new FontWeight(600),
            AppFonts.display,
            TextUnits.em(1.2),
            new LineHeightSpec(LineHeightAlignment.DEFAULT),
            15597529
        );

        title2A = new TextStyle(
            TextUnits.sp(22),
            new FontWeight(700),
            AppFonts.display,
            TextUnits.em(1.3),
            new LineHeightSpec(LineHeightAlignment.DEFAULT),
            15597529
        );

        caption = new TextStyle(TextUnits.sp(11), FontWeight.REGULAR, AppFonts.text, TextUnits.em(1.2), new LineHeightSpec(LineHeightAlignment.DEFAULT), 15597529);

        caption2 = new TextStyle(
            TextUnits.sp(11),
            new FontWeight(600),
            AppFonts.text,
            TextUnits.em(1.2),
            new LineHeightSpec(LineHeightAlignment.DEFAULT),
            15597529
        );

        // rounded is the only style passing 0L for line height and null for the line-height spec,
        // and its last argument differs from every other style.
        rounded = new TextStyle(TextUnits.sp(32), FontWeight.BOLD, AppFonts.rounded, 0L, null, 16777177);
    }

    /**
     * Compares all twelve styles in declaration order. A field added to the class must also be
     * added here, in hashCode and in toString.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof TextStyles)) {
            return false;
        }

        final TextStyles other = (TextStyles) o;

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

    /**
     * footnoteB and rounded are dereferenced directly; the constructor never leaves a style null,
     * so this cannot throw.
     */
    @Override
    public final int hashCode() {
        int h = this.footnoteB.hashCode();
        h = PairFactory.combineHash(this.footnoteR, h * 31, 31);
        h = PairFactory.combineHash(this.subHeadline, h, 31);
        h = PairFactory.combineHash(this.bodyB, h, 31);
        h = PairFactory.combineHash(this.bodyR, h, 31);
        h = PairFactory.combineHash(this.title1, h, 31);
        h = PairFactory.combineHash(this.largeTitle, h, 31);
        h = PairFactory.combineHash(this.title2R, h, 31);
        h = PairFactory.combineHash(this.title2A, h, 31);
        h = PairFactory.combineHash(this.caption, h, 31);
        h = PairFactory.combineHash(this.caption2, h, 31);
        return this.rounded.hashCode() + h;
    }

    @Override
    public final String toString() {
        return "TextStyles(footnoteB=" + this.footnoteB + ", footnoteR=" + this.footnoteR + ", subHeadline=" + this.subHeadline + ", bodyB=" + this.bodyB + ", bodyR=" + this.bodyR + ", title1=" + this.title1 + ", largeTitle=" + this.largeTitle + ", title2R=" + this.title2R + ", title2A=" + this.title2A + ", caption=" + this.caption + ", caption2=" + this.caption2 + ", rounded=" + this.rounded + ")";
    }

}
