package com.elvino.math;

public final class MainItem implements HierarchyItem {
    public final String itemId;
    public final String itemTitle;
    public final TextData description;
    public final int iconRes;

    /**
     * id and title are checked for null here; description may be null.
     */
    public MainItem(String id, String title, TextData description, int iconRes) {
        CheckUtils.checkParameterNotNull(id, "id");
        CheckUtils.checkParameterNotNull(title, "title");
        this.itemId = id;
        this.itemTitle = title;
        this.description = description;
        this.iconRes = iconRes;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MainItem)) {
            return false;
        }
        MainItem other = (MainItem) o;
        String otherId = other.itemId;
        if (!CheckUtils.areEqual(this.itemId, otherId)) {
            return false;
        }
        if (!CheckUtils.areEqual(this.itemTitle, other.itemTitle)) {
            return false;
        }
        if (!CheckUtils.areEqual(this.description, other.description)) {
            return false;
        }
        return this.iconRes == other.iconRes;
    }

    @Override
    public final String getId() {
        return this.itemId;
    }

    /**
     * Always null, so every MainItem is treated as top-level.
     */
    @Override
    public final String getParentId() {
        return null;
    }

    @Override
    public final String getTitle() {
        return this.itemTitle;
    }

    /**
     * Mixes fields with a factor of 31 in the same order that equals compares them, and a null
     * description adds 0. It must stay in step with equals.
     */
    @Override
    public final int hashCode() {
        int idHash = this.itemId.hashCode() * 31;
        int titleHash = TypeNameUtils.hashCombine(this.itemTitle, idHash, 31);
        TextData description = this.description;
        return (titleHash + (description == null ? 0 : description.hashCode())) * 31 + this.iconRes;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MainItem(id=");
        sb.append(this.itemId);
        sb.append(", title=");
        sb.append(this.itemTitle);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", iconRes=");
        return ReflectionHelper.appendWithSuffix(sb, this.iconRes, ")");
    }
}
