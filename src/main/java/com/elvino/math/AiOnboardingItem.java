/*
 * Immutable value holding three resource ids (image, title, description) plus a list of message
 * resources, with equality, hashing and text form derived from all four fields.
 */
package com.elvino.math;

public final class AiOnboardingItem {
    public final int imageRes;
    public final int titleRes;
    public final int descriptionRes;
    public final java.util.List messagesRes;

    public AiOnboardingItem(int imageRes, int titleRes, int descriptionRes) {
        // The three-argument form uses an empty message list, so messagesRes is never null and
        // hashCode can call it directly.
        this(imageRes, titleRes, descriptionRes, java.util.Collections.emptyList());
    }

    public AiOnboardingItem(int imageRes, int titleRes, int descriptionRes, java.util.List messagesRes) {
        // Rejects a null list up front; equals and hashCode rely on messagesRes being non-null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messagesRes, "messagesRes");
        this.imageRes = imageRes;
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.messagesRes = messagesRes;
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof AiOnboardingItem)) {
            return false;
        }
        if(this.imageRes != ((AiOnboardingItem)object).imageRes) {
            return false;
        }
        if(((AiOnboardingItem)object).titleRes != this.titleRes) {
            return false;
        }
        if(((AiOnboardingItem)object).descriptionRes != this.descriptionRes) {
            return false;
        }
        // The lists are compared with their own equals, so two items with equal but distinct lists
        // are equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.messagesRes, ((AiOnboardingItem)object).messagesRes);
    }

    @Override
    public final int hashCode() {
        // Folds the ints with the multiplier 31 and adds the list hash; for ids 1, 2, 3 and an
        // empty list this is ((1*31+2)*31+3)*31 + 1 = 31806 + 1 = 31807.
        return this.messagesRes.hashCode() + (((this.imageRes * 0x1F + this.titleRes) * 0x1F + this.descriptionRes) * 0x1F);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AIOnboardingItem(imageRes=");
        builder.append(this.imageRes);
        builder.append(", titleRes=");
        builder.append(this.titleRes);
        builder.append(", descriptionRes=");
        builder.append(this.descriptionRes);
        builder.append(", messagesRes=");
        builder.append(this.messagesRes);
        builder.append(")");
        return builder.toString();
    }
}
