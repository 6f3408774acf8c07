/*
 * Immutable state for a bottom navigation bar: the tab items, the selected index, visibility and
 * height. The static initializer builds DEFAULT by wrapping each of five fragment classes with
 * TabItems.of(cls, false). DEFAULT selects index 2, which is TicketFragment, the third class, and
 * starts hidden with zero height. copy builds a changed instance from an existing one, and equals,
 * hashCode and toString each cover all four fields.
 */
package com.elvino.math;

import com.elvino.math.ui.ai_chat.AIChatFragment;
import com.elvino.math.ui.camera.CameraFragment;
import com.elvino.math.ui.knowledge.KnowledgeFragment;
import com.elvino.math.ui.profile.ProfileFragment;
import com.elvino.math.ui.ticket.TicketFragment;

import java.util.ArrayList;

public final class BottomBarState {
    public static final BottomBarState DEFAULT;
    public final OptionList items;
    public final int currentIndex;
    public final boolean isVisible;
    public final float height;

    public BottomBarState(OptionList list, int i, boolean z, float f) {
        this.items = list;
        this.currentIndex = i;
        this.isVisible = z;
        this.height = f;
    }

    static {
        // The order of this array fixes the tab indices: 0 camera, 1 knowledge, 2 ticket, 3 AI
        // chat, 4 profile.
        OptionList fragmentClasses = ArrayCopies.fromArray(new Class[]{CameraFragment.class, KnowledgeFragment.class, TicketFragment.class, AIChatFragment.class, ProfileFragment.class});
        ArrayList arrayList = new ArrayList(IterableSizes.sizeOrDefault(fragmentClasses));
        for (Class cls : (Iterable<Class>) fragmentClasses) {
            arrayList.add(TabItems.of(cls, false));
        }
        OptionList items = ArrayCopies.fromList(arrayList);
        DEFAULT = new BottomBarState(items, 2, false, 0.0f);
    }

    // Bits of the mask choose which values are taken from the given state.
    public static BottomBarState copy(BottomBarState bottomBarState, OptionList list, int i, boolean z, float f, int i2) {
        // For example, mask 6 (bits 2 and 4) keeps the given list and height but takes
        // currentIndex and isVisible from the source state.
        if ((i2 & 1) != 0) {
            list = bottomBarState.items;
        }
        if ((i2 & 2) != 0) {
            i = bottomBarState.currentIndex;
        }
        if ((i2 & 4) != 0) {
            z = bottomBarState.isVisible;
        }
        if ((i2 & 8) != 0) {
            f = bottomBarState.height;
        }
        bottomBarState.getClass();
        // The null check runs after the mask is applied, so a null list argument is accepted when
        // bit 1 replaces it with the source's items.
        RuntimeChecks.checkNotNull(list, "items");
        return new BottomBarState(list, i, z, f);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BottomBarState)) {
            return false;
        }
        BottomBarState bottomBarState = (BottomBarState) obj;
        if (!RuntimeChecks.areEqual(this.items, bottomBarState.items)) {
            return false;
        }
        if (this.currentIndex != bottomBarState.currentIndex) {
            return false;
        }
        boolean z = bottomBarState.isVisible;
        boolean z2 = this.isVisible;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, which
        // matches hashCode's use of floatToIntBits.
        if (z2 != z || Float.compare(this.height, bottomBarState.height) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.items.hashCode() * 31;
        int i = this.isVisible ? 1 : 0;
        // Folds the fields in the order items, currentIndex, isVisible, height, multiplying by 31
        // between each step.
        return Float.floatToIntBits(this.height) + ((((this.currentIndex + hashCode) * 31) + i) * 31);
    }

    @Override
    public final String toString() {
        return "BottomBarState(items=" + this.items + ", currentIndex=" + this.currentIndex + ", isVisible=" + this.isVisible + ", height=" + this.height + ")";
    }
}
