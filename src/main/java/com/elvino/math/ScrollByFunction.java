package com.elvino.math;

/**
 * Function reference to StateValue.scrollBy; both variants forward the delta unchanged and return
 * what scrollBy returns.
 */
public final class ScrollByFunction extends NoReceiverFunctionReference implements Lambda1 {
    public final int variant;

    public ScrollByFunction(StateValue state, int i) {
        super(1, state, StateValue.class, "scrollBy", "scrollBy(F)F", 0);
        variant = i;
    }

    public final Float scroll(float f) {
        switch (variant) {
            case 0:
                return ((StateValue) receiver).scrollBy(f);
            default:
                return ((StateValue) receiver).scrollBy(f);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                // Any Number is accepted and narrowed to float before scrolling.
                return scroll(((Number) obj).floatValue());
            default:
                return scroll(((Number) obj).floatValue());
        }
    }
}
