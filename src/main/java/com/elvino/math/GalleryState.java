package com.elvino.math;

/**
 * Value type for a gallery: the list of URIs, the starting index, the back handler and the share
 * provider.
 */
public final class GalleryState {
    public final OptionList list;
    public final int chosenIndex;
    public final ZeroArgFunction onBackPressed;
    public final ChatChannelRef shareInfoProvider;

    public GalleryState(OptionList listOfUris, int initialIndex, ChatActionHandler onBackPressed, ChatCommand shareInfoProvider) {
        this.list = listOfUris;
        this.chosenIndex = initialIndex;
        this.onBackPressed = onBackPressed;
        this.shareInfoProvider = shareInfoProvider;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GalleryState)) {
            return false;
        }
        GalleryState state = (GalleryState) other;
        // Equality compares all four fields, so states that differ only in their handlers are not
        // equal.
        if (!ls8.u(this.list, state.list)) {
            return false;
        }
        if (this.chosenIndex != state.chosenIndex) {
            return false;
        }
        if (!ls8.u(this.onBackPressed, state.onBackPressed)) {
            return false;
        }
        if (!ls8.u(this.shareInfoProvider, state.shareInfoProvider)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash with a multiplier of 31 in field order. Every field is dereferenced, so all four
        // must be non-null here.
        return this.shareInfoProvider.hashCode() + ((this.onBackPressed.hashCode() + (((this.list.hashCode() * 31) + this.chosenIndex) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "GalleryState(list=" + this.list + ", chosenIndex=" + this.chosenIndex + ", onBackPressed=" + this.onBackPressed + ", shareInfoProvider=" + this.shareInfoProvider + ")";
    }
}
