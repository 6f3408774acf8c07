/*
 * Exposes the shared BarDefaults instance as the DEFAULT constant for implementers.
 */
package com.elvino.math;

public interface AppConstants {

    public static final BarDefaults DEFAULT = BarDefaults.INSTANCE;
}
