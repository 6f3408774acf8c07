/*
 * Shared single instance of the base class, constructed with true.
 */
package com.elvino.math;

public final class EnabledSingleton extends BaseEnabledSingleton {
    public static final EnabledSingleton INSTANCE = new EnabledSingleton();

    public EnabledSingleton() {
        super(true);
    }
}
