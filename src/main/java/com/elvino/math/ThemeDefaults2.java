/*
 * Exposes one constant, copied from BaseColors.defaultColor when the class is initialized.
 */
package com.elvino.math;

public abstract class ThemeDefaults2 {
    public static final long defaultValue;

    static {
        int index = BaseColors.stability;
        defaultValue = BaseColors.defaultColor;
    }
}
