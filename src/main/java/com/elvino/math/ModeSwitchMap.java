/*
 * Builds an ordinal lookup table sized to ReflectionHelper.values(3) and maps index 0 to 1.
 */
package com.elvino.math;

/** @noinspection all*/
public abstract class ModeSwitchMap {

    public static final int[] ordinalMap;

    static {
        ordinalMap = new int[ReflectionHelper.values(3).length];

        try {
            ordinalMap[0] = 1;
        } catch (final NoSuchFieldError ignored) {}

    }
}
