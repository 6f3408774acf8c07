package com.elvino.math;

import com.elvino.math.utils.TextData$TextString;

/**
 * Value type for one gallery entry. equals and hashCode cover the seven constructor fields but not
 * imageInfo, which is derived from image.
 */
public final class GalleryItem implements GalleryEntry {

    @Override
    public final ImageSource getImage() {
        return imageInfo;
    }

    public final PathImageSource imageInfo;
    public final boolean isFavorite;
    public final String parentId;
    public final String id;
    public final String title;
    public final TextData description;
    public final String image;
    public final Integer index;

    /**
     * id, title and image must be non-null. description, parentId and index may be null.
     */
    public GalleryItem(String id, String title, TextData$TextString description, boolean isFavorite, String parentId, String image, Integer index) {
        Checks.checkNotNullParameter(id, "id");
        Checks.checkNotNullParameter(title, "title");
        Checks.checkNotNullParameter(image, "image");
        this.id = id;
        this.title = title;
        this.description = description;
        this.isFavorite = isFavorite;
        this.parentId = parentId;
        this.image = image;
        this.index = index;
        // Built once from image, so imageInfo always matches the image path given here.
        this.imageInfo = new PathImageSource(image);
    }

    @Override
    public final boolean equals(Object other) {
        // Fields are compared in the same order hashCode folds them, so equal items always hash
        // equally.
        if (this == other) {
            return true;
        } else if (!(other instanceof GalleryItem)) {
            return false;
        } else {
            GalleryItem item = (GalleryItem)other;
            if (!Checks.areEqual(this.id, item.id)) {
                return false;
            } else if (!Checks.areEqual(this.title, item.title)) {
                return false;
            } else if (!Checks.areEqual(this.description, item.description)) {
                return false;
            } else if (this.isFavorite != item.isFavorite) {
                return false;
            } else if (!Checks.areEqual(this.parentId, item.parentId)) {
                return false;
            } else if (!Checks.areEqual(this.image, item.image)) {
                return false;
            } else {
                return Checks.areEqual(this.index, item.index);
            }
        }
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final String getParentId() {
        return this.parentId;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 before the next field. A null description or index adds 0.
        int result = this.id.hashCode() * 31;
        result = HashUtils.combine(this.title, result, 31);
        TextData desc = this.description;
        result = (result + (desc == null ? 0 : desc.hashCode())) * 31;
        int favorite = this.isFavorite ? 1 : 0;
        // A favorite adds 1 and a non-favorite adds 0.
        result = (result + (favorite != 0 ? 1 : favorite)) * 31;
        result = HashUtils.combine(this.parentId, result, 31);
        result = HashUtils.combine(this.image, result, 31);
        Integer idx = this.index;
        return result + (idx != null ? idx.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "GalleryItem(id=" + this.id + ", title=" + this.title + ", description=" + this.description + ", isFavorite=" + this.isFavorite + ", parentId=" + this.parentId + ", image=" + this.image + ", index=" + this.index + ")";
    }
}
