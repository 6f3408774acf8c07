/*
 * Holds a single int field that is fixed at 1 for every instance.
 */
package com.elvino.math;

public class DefaultValueHolder {
    public final int value = 1;
}
