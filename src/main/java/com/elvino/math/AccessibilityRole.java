/*
 * Wraps an integer role code in a value type. Equality and hash depend only on the code. toString
 * maps 0 through 6 to role names, and gives "Unknown" for 7 and for every other value.
 */
package com.elvino.math;

public final class AccessibilityRole {
    public final int type;
    /**
     * Set to 0 in the static block, so the default role prints as "Button".
     */
    public static final int DEFAULT_TYPE;

    static {
        DEFAULT_TYPE = 0;
    }

    public AccessibilityRole(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        // The instanceof test also rejects null, so equals(null) is false.
        if (!(other instanceof AccessibilityRole)) {
            return false;
        }
        int otherValue = ((AccessibilityRole)other).type;
        return this.type == otherValue;

    }

    /**
     * Returning the code itself keeps hashCode consistent with equals, because equal roles share
     * the same int.
     */
    public final int hashCode() {
        return type;
    }

    public final String toString() {
        if ((type == 0 ? true : false)) {
            return "Button";
        }
        if ((type == 1 ? true : false)) {
            return "Checkbox";
        }
        if ((type == 2 ? true : false)) {
            return "Switch";
        }
        if ((type == 3 ? true : false)) {
            return "RadioButton";
        }
        if ((type == 4 ? true : false)) {
            return "Tab";
        }
        if ((type == 5 ? true : false)) {
            return "Image";
        }
        if ((type == 6 ? true : false)) {
            return "DropdownList";
        }
        if (type == 7) {
            return "Unknown";
        }
        return "Unknown";
    }

}
