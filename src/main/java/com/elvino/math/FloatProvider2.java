/*
 * Zero-argument function that returns the current Float value of a Compose Animatable each time it
 * is invoked.
 */
package com.elvino.math;

public final class FloatProvider2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final androidx.compose.animation.core.Animatable supplier;

    public final Float getValue() {
        int variant = this.variant;
        androidx.compose.animation.core.Animatable supplier = this.supplier;
        // Every variant reads the same Animatable value, so the variant number does not change the
        // result.
        switch (variant) {
            case 0:
                return (Float) supplier.getValue();
            case 1:
                return (Float) supplier.getValue();
            default:
                return (Float) supplier.getValue();
        }
    }

    @Override
    public final Object invoke() {
        // invoke only delegates to getValue, which lets callers use this object as a Function0
        // supplier of the current value.
        switch (this.variant) {
            case 0:
                return getValue();
            case 1:
                return getValue();
            default:
                return getValue();
        }
    }

    public FloatProvider2(androidx.compose.animation.core.Animatable supplier, int variant) {
        super(0);
        this.variant = variant;
        this.supplier = supplier;
    }
}
