/*
 * Immutable chat item for an assistant message. It is identified by id and creation time and
 * flagged when it reports an error, and equality and hashing cover all four fields.
 */
package com.elvino.math;

import kotlin.jvm.internal.Intrinsics;

public final class AssistantItem implements AIChatItem {
    public final long createdAt;
    public final String itemId;
    public final boolean isError;
    public final String message;

    /**
     * Both strings are checked for null here, so equals and hashCode can dereference them without
     * guards.
     */
    public AssistantItem(long createdAt, String itemId, String message, boolean isError) {
        Intrinsics.checkNotNullParameter(itemId, "id");
        Intrinsics.checkNotNullParameter(message, "message");
        this.itemId = itemId;
        this.createdAt = createdAt;
        this.message = message;
        this.isError = isError;
    }

    /**
     * Shorthand for a message with no identity: createdAt 0, an empty id and isError false.
     */
    public AssistantItem(String message) {
        this(0L, "", message, false);
    }

    @Override
    public long getCreatedAt() {
        return createdAt;
    }

    @Override
    public String getId() {
        return itemId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AssistantItem)) return false;
        AssistantItem that = (AssistantItem) other;
        if (!Intrinsics.areEqual(this.itemId, that.itemId)) return false;
        if (this.createdAt != that.createdAt) return false;
        if (!Intrinsics.areEqual(this.message, that.message)) return false;
        return this.isError == that.isError;
    }

    @Override
    public int hashCode() {
        int result = itemId.hashCode() * 31;
        // The long is folded to an int as its high bits XOR its low bits, and each step multiplies
        // by 31. With createdAt 0 this term adds 0.
        result = (((result + (int) (createdAt ^ (createdAt >>> 32))) * 31) + message.hashCode()) * 31;
        result = result + (isError ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AssistantItem(id=" + itemId + ", createdAt=" + createdAt + ", message="
                + message + ", isError=" + isError + ")";
    }
}
