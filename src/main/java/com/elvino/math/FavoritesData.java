package com.elvino.math;

import java.util.ArrayList;

public final class FavoritesData implements ImageFilesItem {
    public final ImageList items;
    public final ImageTitle title;
    public final ExpansionState state;

    public FavoritesData(ImageList imageList, ExpansionState expansionState, ImageTitle imageTitle) {
        ls8.F(imageTitle, "title");
        ls8.F(expansionState, "state");
        this.items = imageList;
        this.title = imageTitle;
        this.state = expansionState;
    }

    @Override
    public final ImageFilesItem expand() {
        ls8.F(this.items, "listWithSeparators");
        ls8.F(this.title, "title");
        // Returns a new instance in the Expanded state. This object and its items list stay
        // unchanged.
        return new FavoritesData(this.items, ExpansionState.Expanded, this.title);
    }

    @Override
    public final ImageList filterItems() {
        ImageList imageList = this.items;
        final ArrayList destination = new ArrayList();
        // Keeps only ListEntry elements, in their original order. All other elements are dropped.
        for (final Object next : imageList) {
            if (next instanceof ListEntry) {
                destination.add(next);
            }
        }
        return u18.M(destination);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FavoritesData)) {
            return false;
        }
        final FavoritesData favoritesData = (FavoritesData)o;
        // Comparing state with == works because ExpansionState.Expanded is accessed as a constant
        // of that type.
        return ls8.u(this.items, favoritesData.items) && ls8.u(this.title, favoritesData.title) && this.state == favoritesData.state;
    }

    @Override
    public final ExpansionState getState() {
        return this.state;
    }

    @Override
    public final ImageTitle getTitle() {
        return this.title;
    }

    @Override
    public final int hashCode() {
        // Computed as (items*31 + title)*31 + state, from the same three fields equals compares.
        return this.state.hashCode() + (this.title.hashCode() + this.items.hashCode() * 31) * 31;
    }

    @Override
    public final String toString() {
        // The text says Favorites and listWithSeparators, not the class and field names.
        return "Favorites(listWithSeparators=" + this.items + ", title=" + this.title + ", state=" + this.state + ")";
    }
}
