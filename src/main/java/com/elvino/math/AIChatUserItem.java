/*
 * Immutable value for one user chat entry: an id, a creation time, the message text and an error
 * flag. It satisfies AIChatItem by returning the id and creation time. equals, hashCode and
 * toString compare, hash or print all four fields, so entries with equal values are
 * interchangeable as set elements or map keys.
 */
package com.elvino.math;

import kotlin.jvm.internal.Intrinsics;

public final class AIChatUserItem implements AIChatItem {
    public final String id;
    public final long createdAt;
    public final String message;
    public final boolean isError;

    public AIChatUserItem(long createdAt, String id, String message, boolean isError) {
        // Rejecting a null id or message here is what lets hashCode call their hashCode without
        // null checks.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(message, "message");
        this.id = id;
        this.createdAt = createdAt;
        this.message = message;
        this.isError = isError;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final long getCreatedAt() {
        return this.createdAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AIChatUserItem)) {
            return false;
        } else {
            AIChatUserItem item = (AIChatUserItem) other;
            String otherId = item.id;
            if (!Intrinsics.areEqual(this.id, otherId)) {
                return false;
            } else if (this.createdAt != item.createdAt) {
                return false;
            } else if (!Intrinsics.areEqual(this.message, item.message)) {
                return false;
            } else {
                return this.isError == item.isError;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.id.hashCode() * 31;
        long createdAt = this.createdAt;
        // Folds the 64-bit createdAt into an int by XORing its high and low halves, then chains
        // each field with multiplier 31; for example, createdAt 1 contributes 1 ^ 0 = 1.
        int combined = (((result + (int) (createdAt ^ createdAt >>> 32)) * 31) + this.message.hashCode()) * 31;
        return combined + (this.isError ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "AIChatUserItem(id=" + this.id + ", createdAt=" + this.createdAt + ", message=" + this.message + ", isError=" + this.isError + ")";
    }
}
