/*
 * Holds one static array of thirteen attribute ids; final fixes the reference, not the contents.
 */
package com.elvino.math;

public abstract class ThemeAttrs2 {
    // Styleable attribute ids.
    public static final int[] attrIds = {16843071, 16843072, 2130968751, 2130968752, 2130968753, 2130968755, 2130968756,
            2130968757, 2130968935, 2130968936, 2130968938, 2130968939, 2130968941};
}
