/*
 * Immutable value holding an assistant entry's id, image, title and description. Equality, hashing
 * and printing are all built from these four fields, in declaration order. Two items are equal
 * only when every field matches under Intrinsics.areEqual, so equal items always hash alike.
 */
package com.elvino.math;

import kotlin.jvm.internal.Intrinsics;

public final class AIAssistantItem {

    public final StablePair itemId;
    public final ImageData image;
    public final TextData title;
    public final TextData description;

    /**
     * The parameters are narrowed to the URL and plain-string variants, but the fields keep the
     * wider ImageData and TextData types.
     */
    public AIAssistantItem(StablePair itemId, ImageData.ImageURL image, TextData.TextString title, TextData.TextString description) {
        this.itemId = itemId;
        this.image = image;
        this.title = title;
        this.description = description;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AIAssistantItem)) {
            return false;
        }
        AIAssistantItem aIAssistantItem = (AIAssistantItem) o;
        if (!Intrinsics.areEqual(this.itemId, aIAssistantItem.itemId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, aIAssistantItem.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, aIAssistantItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, aIAssistantItem.description)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold, ((id*31 + image)*31 + title)*31 + description; a null field
        // throws here.
        return this.description.hashCode() + ((this.title.hashCode() + ((this.image.hashCode() + (this.itemId.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "AIAssistantItem(id=" + this.itemId + ", image=" + this.image + ", title=" + this.title + ", description=" + this.description + ")";
    }

}
