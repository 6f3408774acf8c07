/*
 * Int-backed font style value: 0 prints as "Normal", 1 as "Italic", and any other value, such as
 * 2, as "Invalid".
 */
package com.elvino.math;

public final class FontStyle {
    public final int value;

    public FontStyle(int value) {
        this.value = value;
    }

    public static String toStyleName(int style) {
        boolean isNormal;
        if (style == 0) {
            isNormal = true;
        } else {
            isNormal = false;
        }

        return isNormal ? "Normal" : (style == 1 ? "Italic" : "Invalid");
    }

    /**
     * Equal only to another FontStyle holding the same int, which also serves as the hash.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof FontStyle && this.value == ((FontStyle) other).value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return toStyleName(this.value);
    }
}
