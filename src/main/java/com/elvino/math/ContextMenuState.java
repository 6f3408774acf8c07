/*
 * Immutable value that holds a context menu's blurred item bounds, options, corner radii and
 * horizontal gravity, with value-based equals, hashCode and toString.
 */
package com.elvino.math;

import java.util.Objects;

public final class ContextMenuState {
    public final ItemBounds blurItemRect;
    public final OptionList options;
    public final CornerRadii corners;
    public final HorizontalGravity horizontalGravity;

    public ContextMenuState(ItemBounds blurItemRect, OptionList options, CornerRadii corners, HorizontalGravity horizontalGravity) {
        this.blurItemRect = blurItemRect;
        this.options = options;
        this.corners = corners;
        this.horizontalGravity = horizontalGravity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContextMenuState)) {
            return false;
        }
        ContextMenuState contextMenuState = (ContextMenuState) obj;
        // Gravity is compared by reference. The other three fields use Objects.equals, so a null
        // field matches only null.
        return Objects.equals(this.blurItemRect, contextMenuState.blurItemRect) && Objects.equals(this.options, contextMenuState.options) && Objects.equals(this.corners, contextMenuState.corners) && this.horizontalGravity == contextMenuState.horizontalGravity;
    }

    @Override
    public final int hashCode() {
        // Folds the field hashes in order with a multiplier of 31: hashes 1, 2, 3 and 4 give
        // ((1*31+2)*31+3)*31+4 = 31810. Unlike equals, it dereferences every field, so all four
        // must be non-null.
        return this.horizontalGravity.hashCode() + ((this.corners.hashCode() + ((this.options.hashCode() + (this.blurItemRect.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ContextMenuState(blurItemRect=" + this.blurItemRect + ", options=" + this.options + ", corners=" + this.corners + ", horizontalGravity=" + this.horizontalGravity + ")";
    }
}
