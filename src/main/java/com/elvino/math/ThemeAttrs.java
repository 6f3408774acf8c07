/*
 * Holds one shared static array of six integer resource values.
 */
package com.elvino.math;

public abstract class ThemeAttrs {
    public static final int[] themeAttrIds = {2130968639, 2130968640, 2130969684, 2130969685, 2130969686, 2130969687};
}
