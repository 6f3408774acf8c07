/*
 * Holds a zero id constant that is passed to ZeroInitializer at class load.
 */
package com.elvino.math;

public abstract class DefaultValues2 {
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
        ZeroInitializer.initialize(DEFAULT_ID, 0);
    }
}
