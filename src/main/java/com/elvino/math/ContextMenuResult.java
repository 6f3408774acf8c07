/*
 * Value holder for a chosen context menu option, with equality, hash and string form derived only
 * from that option.
 */
package com.elvino.math;

public final class ContextMenuResult {
    public final ContextMenuOption option;

    public ContextMenuResult(ContextMenuOption option) {
        this.option = option;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContextMenuResult)) {
            return false;
        }
        ContextMenuResult contextMenuResult = (ContextMenuResult) other;
        // Options are compared with a null-aware equals, so two results holding null are equal.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.option, contextMenuResult.option)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        ContextMenuOption option = this.option;
        // A null option hashes to 0, consistent with the null-aware equality.
        if (option == null) {
            return 0;
        }
        return option.hashCode();
    }

    public final String toString() {
        return "ContextMenuResult(option=" + this.option + ")";
    }
}
