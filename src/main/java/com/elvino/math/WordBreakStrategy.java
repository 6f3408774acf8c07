/*
 * Int-backed word-break value, equal by value, whose toString names 1 WordBreak.None, 2
 * WordBreak.Phrase and any other value, 0 included, Invalid.
 */
package com.elvino.math;

public final class WordBreakStrategy {
    public final int value;

    public WordBreakStrategy(int i) {
        this.value = i;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof WordBreakStrategy) && this.value == ((WordBreakStrategy) obj).value;
    }

    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    public final String toString() {
        return (this.value == 1 ? 1 : 0) != 0 ? "WordBreak.None" : (this.value == 2 ? 1 : 0) != 0 ? "WordBreak.Phrase" : "Invalid";
    }
}
