/*
 * DensityScope whose density and font scale are both 1, so the conversions computed here keep the
 * number unchanged. Methods that delegate to CommonUtils or StringBuilderAppender pass this object
 * along, so those helpers see the same unit factors.
 */
package com.elvino.math;

public final class UnitDensity2 implements DensityScope {
    @Override
    public final float getFontScale() {
        return 1.0f;
    }

    @Override
    public final float getDensity() {
        return 1.0f;
    }

    @Override
    public final float intToDp(int i) {
        // Dividing by a density of 1 only widens the value to float; for example, 5 becomes 5.0f.
        return ((float) i) / 1.0f;
    }

    @Override
    public final float pxToDp(float f) {
        return f / 1.0f;
    }

    @Override
    public final long dpToSize(float f) {
        return CommonUtils.dpToSize(f, this);
    }

    @Override
    public final float scaleSp(float f) {
        return 1.0f * f;
    }

    @Override
    public final float sizeToDpValue(long j) {
        return CommonUtils.sizeToDpValue(j, this);
    }

    @Override
    public final int dpToPxRounded(float f) {
        return StringBuilderAppender.dpToPxRounded(f, this);
    }

    @Override
    public final int toDpRounded(long j) {
        // Rounds the float from toDpFromSp to the nearest int.
        return AnalyticsLogger.roundToInt(toDpFromSp(j));
    }

    @Override
    public final long packedToDp(long j) {
        return StringBuilderAppender.packedToDp(j, this);
    }

    @Override
    public final long floatToLongDp(float f) {
        // Converts px to dp first, which is an identity here, then packs the value with dpToSize.
        return dpToSize(pxToDp(f));
    }

    @Override
    public final float toDpFromSp(long j) {
        return StringBuilderAppender.toDpFromSp(j, this);
    }

    @Override
    public final long sizeToPx(long j) {
        return StringBuilderAppender.sizeToPx(j, this);
    }
}
