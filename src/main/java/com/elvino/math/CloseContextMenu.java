/*
 * Action value implementing MainActivityAction that wraps one ContextMenuOption; equals, hashCode
 * and toString all derive from that option alone, which may be null.
 */
package com.elvino.math;

public final class CloseContextMenu implements MainActivityAction {
    public final ContextMenuOption chosenOption;

    public CloseContextMenu(ContextMenuOption option) {
        this.chosenOption = option;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloseContextMenu)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.chosenOption, ((CloseContextMenu) obj).chosenOption)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ContextMenuOption option = this.chosenOption;
        // A null option hashes to 0, which fits equals, since Intrinsics.areEqual treats two nulls
        // as equal.
        if (option == null) {
            return 0;
        }
        return option.hashCode();
    }

    @Override
    public final String toString() {
        return "CloseContextMenu(chosenOption=" + this.chosenOption + ")";
    }
}
