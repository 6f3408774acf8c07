/*
 * Interface constant startValue, set once from computeStartValue, which returns 0.
 */
package com.elvino.math;

public interface StartValueHolder {
    public static final int startValue = computeStartValue();

    static int computeStartValue() {
        return 0;
    }
}
