/*
 * Measures a string by laying it out as a paragraph with an empty span list, then packs its
 * maximum intrinsic width and its height into one long. DEFAULT_LABEL is built by
 * StringUtils.repeat from 10 and "H".
 */
package com.elvino.math;

public abstract class TextMeasureUtils {
    public static final String DEFAULT_LABEL = StringUtils.repeat(10, "H");

    public static final long measureTextSize(TextStyleSpec textStyle, DensityProvider density, FontResolver fontFamilyResolver, String text, int i) {
        EmptyList emptyList = EmptyList.INSTANCE;
        TextParagraph result = LifecycleKt.layoutParagraph(text, textStyle, ConstraintFactory.create(0, 0, 15), density, fontFamilyResolver, emptyList, i, 64);
        // Both sizes go through ceilToInt before packing, so a width of 12.2 would become 13
        // rather than 12.
        return LifecycleKt.packSize(CoroutineUtils.ceilToInt(result.intrinsics.maxIntrinsicWidth()), CoroutineUtils.ceilToInt(result.height()));
    }
}
