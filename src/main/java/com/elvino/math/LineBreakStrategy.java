/*
 * Packs three line-breaking settings into one int and renders them as readable text. The low byte
 * holds the strategy, the next byte the strictness and the third byte the word-break mode.
 */
package com.elvino.math;

public final class LineBreakStrategy {
    public static final int DEFAULT_FLAGS = 66305;
    public final int flags;

    public LineBreakStrategy(int flags) {
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hashing use only the packed int, so two instances with the same bits are
        // interchangeable as keys.
        if (!(obj instanceof LineBreakStrategy) || this.flags != ((LineBreakStrategy) obj).flags) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.flags;
    }

    @Override
    public final String toString() {
        String name;
        StringBuilder sb = new StringBuilder("LineBreak(strategy=");
        int i = this.flags;
        sb.append((Object) StrategyNames.nameOf(i & 255));
        sb.append(", strictness=");
        sb.append((Object) StrictnessNames.nameOf((i >> 8) & 255));
        sb.append(", wordBreak=");
        // Shifts out the third byte. For example, flags 0x20000 give 2, which prints as
        // WordBreak.Phrase. Any value other than 1 or 2 prints as Invalid.
        int i2 = (i >> 16) & 255;
        if (i2 == 1) {
            name = "WordBreak.None";
        } else if (i2 == 2) {
            name = "WordBreak.Phrase";
        } else {
            name = "Invalid";
        }
        sb.append((Object) name);
        sb.append(')');
        return sb.toString();
    }
}
