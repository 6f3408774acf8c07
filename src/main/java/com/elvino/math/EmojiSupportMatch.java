/*
 * Wraps an int match mode. Equality and hash use only the int, and toString names 0 as Default, 1
 * as None, and any other value as Invalid with the number.
 */
package com.elvino.math;

public final class EmojiSupportMatch {
    public final int value;

    public EmojiSupportMatch(int i) {
        this.value = i;
    }

    public static String describeMatch(int i) {
        return i == 0 ? "EmojiSupportMatch.Default" : i == 1 ? "EmojiSupportMatch.None" : StringConcat.join("Invalid(value=", i, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof EmojiSupportMatch) && this.value == ((EmojiSupportMatch) obj).value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }

    @Override
    public final String toString() {
        return describeMatch(this.value);
    }
}
