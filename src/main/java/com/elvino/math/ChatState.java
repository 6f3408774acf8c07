/*
 * Immutable snapshot of a chat screen: an optional ticket id, an expert-typing flag, and toolbar,
 * bottom and gallery states. A defaults constructor and the static copy helper each take a bit
 * mask that chooses, field by field, between an argument and a fallback. copy always builds a new
 * instance rather than changing the source. Equality and hashing cover all five fields.
 */
package com.elvino.math;

public final class ChatState {

    /**
     * ticketId and galleryState may be null; hashCode counts either one as 0 when it is.
     */
    public final Integer ticketId;
    public final boolean isExpertTyping;
    public final ChatToolbarState toolbarState;
    public final BottomState bottomState;
    public final GalleryState galleryState;

    public ChatState(Integer ticketId, boolean isExpertTyping, ChatToolbarState toolbarState, BottomState bottomState, GalleryState galleryState) {
        Checks.checkParameter(toolbarState, "toolbarState");
        Checks.checkParameter(bottomState, "bottomState");
        this.ticketId = ticketId;
        this.isExpertTyping = isExpertTyping;
        this.toolbarState = toolbarState;
        this.bottomState = bottomState;
        this.galleryState = galleryState;
    }

    /**
     * Bit 1 of i replaces ticketId with null, bit 8 replaces bottomState with a fresh BottomState,
     * and bit 16 replaces galleryState with null. isExpertTyping is always false and toolbarState
     * is always a new ChatToolbarState, whatever i holds. Example: i = 25 (1+8+16) ignores all
     * three arguments.
     */
    public ChatState(Integer ticketId, BottomState bottomState, GalleryState galleryState, int i) {
        this((i & 1) != 0 ? null : ticketId, false, new ChatToolbarState(null, null, null, null, null, 31), (i & 8) != 0 ? new BottomState(null, null, null, 31) : bottomState, (i & 16) != 0 ? null : galleryState);
    }

    /**
     * Each set bit of i keeps the source's field instead of the argument: 1 ticketId, 2
     * isExpertTyping, 4 toolbarState, 8 bottomState, 16 galleryState. Example: i = 29 (1+4+8+16)
     * leaves only bit 2 clear, so only isExpertTyping takes the new value z.
     */
    public static ChatState copy(ChatState chatState, Integer num, boolean z, ChatToolbarState toolbarState, BottomState bottomState, GalleryState galleryState, int i) {
        Integer num2 = (i & 1) != 0 ? chatState.ticketId : num;
        boolean z2 = (i & 2) != 0 ? chatState.isExpertTyping : z;
        ChatToolbarState aITutorState = (i & 4) != 0 ? chatState.toolbarState : toolbarState;
        BottomState bottomItem = (i & 8) != 0 ? chatState.bottomState : bottomState;
        GalleryState galleryState2 = (i & 16) != 0 ? chatState.galleryState : galleryState;
        // Dereferences the source, so a null chatState fails even when the mask reads none of its
        // fields.
        chatState.getClass();
        Checks.checkParameter(aITutorState, "toolbarState");
        Checks.checkParameter(bottomItem, "bottomState");
        return new ChatState(num2, z2, aITutorState, bottomItem, galleryState2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatState)) {
            return false;
        }
        ChatState chatState = (ChatState) obj;
        if (!Checks.areEqual(this.ticketId, chatState.ticketId)) {
            return false;
        }
        if (this.isExpertTyping != chatState.isExpertTyping) {
            return false;
        }
        if (!Checks.areEqual(this.toolbarState, chatState.toolbarState)) {
            return false;
        }
        if (!Checks.areEqual(this.bottomState, chatState.bottomState)) {
            return false;
        }
        if (!Checks.areEqual(this.galleryState, chatState.galleryState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        Integer num = this.ticketId;
        if (num == null) {
            i = 0;
        } else {
            i = num.hashCode();
        }
        // Continues the fold ((((ticket*31 + typing)*31 + toolbar)*31 + bottom)*31 + gallery).
        int i2 = ((i * 31) + (this.isExpertTyping ? 1 : 0)) * 31;
        int hashCode = (this.bottomState.hashCode() + ((this.toolbarState.hashCode() + i2) * 31)) * 31;
        GalleryState galleryState = this.galleryState;
        return hashCode + (galleryState != null ? galleryState.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ChatState(ticketId=" + this.ticketId + ", isExpertTyping=" + this.isExpertTyping + ", toolbarState=" + this.toolbarState + ", bottomState=" + this.bottomState + ", galleryState=" + this.galleryState + ")";
    }

}
