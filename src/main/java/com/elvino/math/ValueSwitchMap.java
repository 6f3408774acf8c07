/*
 * Builds a static table sized by the result of ReflectionHelper.valuesOf(3), with its first entry
 * set to 1.
 */
package com.elvino.math;

public abstract class ValueSwitchMap {
    public static final int[] mapping;
    static {
        mapping = new int[ReflectionHelper.valuesOf(3).length];
        try {
            mapping[0] = 1;
        }
        catch (NoSuchFieldError unused) {
        }
    }
}
