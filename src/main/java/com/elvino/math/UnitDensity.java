package com.elvino.math;

/**
 * DensityScope where density and font scale are both 1, so dp and px values are equal numerically.
 * Conversions involving sp, sizes and rounding are delegated to DensityConversions and
 * FontScaleConversions, with this scope passed in.
 */
public final class UnitDensity implements DensityScope {

	@Override
	public final long pxToSp(float f) {
		return dpToSp(pxToDp(f));
	}

	@Override
	public final float intToDp(int i) {
		// Dividing by density 1 leaves the value unchanged, so 12 becomes 12.0.
		return i / 1.0F;
	}

	@Override
	public final float pxToDp(float f) {
		return f / 1.0F;
	}

	@Override
	public final float getFontScale() {
		return 1f;
	}

	@Override
	public final float dpToPx(float f) {
		return 1.0F * f;
	}

	@Override
	public final int spRoundToPx(long l) {
		// Converts sp to px through DensityConversions, then rounds to the nearest int.
		return MathUtils.roundToInt(spToPx(l));
	}

	@Override
	public final int dpRoundToPx(float f) {
		return DensityConversions.roundToPx(f, this);
	}

	@Override
	public final long dpSizeToSize(long l) {
		return DensityConversions.toSize(l, this);
	}

	@Override
	public final float spToPx(long l) {
		return DensityConversions.toPx(l, this);
	}

	@Override
	public final float getDensity() {
		return 1f;
	}

	@Override
	public final long dpToSp(float f) {
		return FontScaleConversions.toSp(f, this);
	}

	@Override
	public final long sizeToDpSize(long l) {
		return DensityConversions.toDpSize(l, this);
	}

	@Override
	public final float spToDp(long l) {
		return FontScaleConversions.toDp(l, this);
	}

}
