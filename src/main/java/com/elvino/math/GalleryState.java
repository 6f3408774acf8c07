/*
 * Immutable state for a gallery: the content list, the index chosen first, a back-press callback
 * and a callback that takes an index. equals compares all four fields and tolerates nulls through
 * Objects.equals.
 */
package com.elvino.math;

import com.elvino.math.ui.chat.models.Content;
import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GalleryState {
    public final List<Content> list;
    public final int chosenIndex;
    public final Function0<Unit> onBackPressed;
    public final Function1<Integer, Unit> shareInfoProvider;

    public GalleryState(List<Content> listOfUris, int initialIndex, Function0<Unit> onBackPressed, Function1<Integer, Unit> shareInfoProvider) {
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
        if (!Objects.equals(this.list, state.list)) {
            return false;
        }
        if (this.chosenIndex != state.chosenIndex) {
            return false;
        }
        if (!Objects.equals(this.onBackPressed, state.onBackPressed)) {
            return false;
        }
        if (!Objects.equals(this.shareInfoProvider, state.shareInfoProvider)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 and adds the next field: list hash 1, index 2, back hash 3
        // and share hash 4 give ((1*31+2)*31+3)*31+4 = 31810. It calls hashCode on the list and
        // both callbacks directly, so all three must be non-null.
        return this.shareInfoProvider.hashCode() + ((this.onBackPressed.hashCode() + (((this.list.hashCode() * 31) + this.chosenIndex) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "GalleryState(list=" + this.list + ", chosenIndex=" + this.chosenIndex + ", onBackPressed=" + this.onBackPressed + ", shareInfoProvider=" + this.shareInfoProvider + ")";
    }
}
