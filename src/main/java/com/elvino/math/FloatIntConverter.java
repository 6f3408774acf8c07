/*
 * Converts a key object to an integer, rounding lengths to pixels through the density converter
 * passed in at construction.
 */
package com.elvino.math;

public final class FloatIntConverter extends AbstractGraphRegistry {
    public final DensityScope converter;
    public long bufferCapacity;

    public FloatIntConverter(final DensityScope converter) {
        this.converter = converter;
        this.bufferCapacity = ConstraintFactory.of(0, 0, 15);
        final NodeCallback mNodeItemsTouchCallback = new NodeCallback(this, 18);
        super.rootNode = mNodeItemsTouchCallback;
    }

    @Override
    public final int resolveKey(final Float o) {
        // Null or any other type yields 0; a Float goes through Math.round, so 2.5f gives 3 and
        // -2.5f gives -2.
        int n;
        if ((Object) o instanceof LengthValue) {
            final float x = ((LengthValue) (Object) o).value;
            n = this.converter.roundToPx(x);
        } else if (o instanceof Float) {
            n = Math.round(o.floatValue());
        } else if ((Object) o instanceof Integer) {
            n = ((Integer) (Object) o).intValue();
        } else {
            n = 0;
        }

        return n;
    }
}
