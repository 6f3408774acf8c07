/*
 * Function reference bound to a ScrollScope receiver. invoke unboxes any Number to a float and
 * passes it to scroll, whose variant switch has identical branches.
 */
package com.elvino.math;

import androidx.compose.foundation.gestures.ScrollScope;

/**
 * Function reference to ScrollScope.scrollBy; both variants forward the delta unchanged and return
 * what scrollBy returns.
 */
public final class ScrollByFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public final int variant;

    public ScrollByFunction(ScrollScope state, int i) {
        // The state passed to super becomes the receiver that scroll casts back to ScrollScope;
        // the int is kept only as variant and changes nothing.
        super(1, state, ScrollScope.class, "scrollBy", "scrollBy(F)F", 0);
        variant = i;
    }

    public final Float scroll(float f) {
        switch (variant) {
            case 0:
                return ((ScrollScope) receiver).scrollBy(f);
            default:
                return ((ScrollScope) receiver).scrollBy(f);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                return scroll(((Number) obj).floatValue());
            default:
                return scroll(((Number) obj).floatValue());
        }
    }
}
