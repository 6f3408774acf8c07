/*
 * Command to open a context menu, implementing MenuContract, with an optional accent, an option
 * list, a horizontal gravity and boundaries. The constructor requires the last three non-null, so
 * equals, hashCode and toString use them directly and null-check only accentInfo. Gravity is
 * compared with != rather than equals, while the other fields go through null-safe equality.
 */
package com.elvino.math;

public final class OpenContextMenu implements MenuContract {
    public final AccentInfo accentInfo;
    public final OptionList options;
    public final HorizontalGravity horizontalGravity;

    public final StablePair boundaries;

    public OpenContextMenu(AccentInfo accentInfo, OptionList options, HorizontalGravity horizontalGravity, StablePair boundaries) {
        Intrinsics.checkParameterNotNull(options, "options");
        Intrinsics.checkParameterNotNull(horizontalGravity, "horizontalGravity");
        Intrinsics.checkParameterNotNull(boundaries, "boundaries");
        this.accentInfo = accentInfo;
        this.options = options;
        this.horizontalGravity = horizontalGravity;
        this.boundaries = boundaries;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenContextMenu)) {
            return false;
        }
        OpenContextMenu openContextMenu = (OpenContextMenu) obj;
        if (!Intrinsics.areEqual(this.accentInfo, openContextMenu.accentInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.options, openContextMenu.options)) {
            return false;
        }
        if (this.horizontalGravity != openContextMenu.horizontalGravity) {
            return false;
        }
        return Intrinsics.areEqual(this.boundaries, openContextMenu.boundaries);
    }

    public int hashCode() {
        // Folds from accentInfo, which counts as 0 when null, through options and gravity to
        // boundaries. Each step multiplies the running total by 31, in the same field order as
        // equals.
        return this.boundaries.hashCode() + ((this.horizontalGravity.hashCode() + ((this.options.hashCode() + ((this.accentInfo == null ? 0 : this.accentInfo.hashCode()) * 31)) * 31)) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("OpenContextMenu(accentInfo=");
        sb.append(this.accentInfo);
        sb.append(", options=");
        sb.append(this.options);
        sb.append(", horizontalGravity=");
        sb.append(this.horizontalGravity);
        sb.append(", boundaries=");
        sb.append(this.boundaries);
        sb.append(')');
        return sb.toString();
    }
}
