/*
 * Callable that returns one of four shared instances chosen by selector: 1, 2 and 3 pick the
 * primary, secondary and tertiary instance, and any other value, 0 or negatives included, gets the
 * default one.
 */
package com.elvino.math;

import java.util.concurrent.Callable;

public final class SelectorCallable implements Callable {
    public final int selector;

    public SelectorCallable(int selector) {
        this.selector = selector;
    }

    public final SharedInstance select() {
        switch (this.selector) {
            case 1:
                return PrimarySharedInstance.INSTANCE;
            case 2:
                return SecondarySharedInstance.INSTANCE;
            case 3:
                return TertiarySharedInstance.INSTANCE;
            default:
                return DefaultSharedInstance.INSTANCE;
        }
    }

    @Override
    public final Object call() {
        return select();
    }
}
