/*
 * Singleton for an unspecified value: no alignment, a NaN value and the unspecified duration
 * constant from ColorConstants.
 */
package com.elvino.math;

public final class UnspecifiedSize implements ProviderHolder {
    public static final UnspecifiedSize INSTANCE = new UnspecifiedSize();

    @Override
    public final BrushValue getAlignment() {
        return null;
    }

    @Override
    public final long getDurationNanos() {
        int i = ColorConstants.MARKER;
        return ColorConstants.UNSPECIFIED;
    }

    @Override
    public final float getValue() {
        return Float.NaN;
    }

    @Override
    public final ProviderHolder ifUnspecified(ZeroArgFunction block) {
        // For INSTANCE, the block supplies the replacement holder; any other instance returns
        // itself.
        return !ls8.areEqual(this, INSTANCE) ? this : (ProviderHolder) block.invoke();
    }

    @Override
    public final ProviderHolder plus(ProviderHolder unspecifiedColor) {
        return TypeNameUtils.lerpDimension(this, unspecifiedColor);
    }
}
