package com.elvino.math;

public final class ImageFiles implements ImageFilesItem {
    public final TextData title;
    public final OptionList list;
    public final ExpansionState state;

    public ImageFiles(OptionList list, ExpansionState state, TextData title) {
        ls8.F(state, "state");
        this.title = title;
        this.list = list;
        this.state = state;
    }

    @Override
    public final ImageFilesItem expand() {
        ExpansionState expanded = ExpansionState.Expanded;
        TextData currentTitle = this.title;
        ls8.F(currentTitle, "title");
        OptionList currentList = this.list;
        ls8.F(currentList, "list");
        return new ImageFiles(currentList, expanded, currentTitle);
    }

    @Override
    public final OptionList getList() {
        return this.list;
    }

    @Override
    public final boolean equals(Object o) {
        TextData otherTitle;
        if (this == o) {
            return true;
        } else if (!(o instanceof ImageFiles)) {
            return false;
        } else {
            ImageFiles other = (ImageFiles)o;
            otherTitle = other.title;
            if (!ls8.u(this.title, otherTitle)) {
                return false;
            } else if (!ls8.u(this.list, other.list)) {
                return false;
            } else {
                return this.state == other.state;
            }
        }
    }

    @Override
    public final ExpansionState getState() {
        return this.state;
    }

    @Override
    public final TextData getTitle() {
        return this.title;
    }

    /**
     * Uses the same fields as equals, so equal items hash equally. A null title or list throws
     * here.
     */
    @Override
    public final int hashCode() {
        int result = (this.title.hashCode() * 31 + this.list.hashCode()) * 31;
        return result + this.state.hashCode();
    }

    @Override
    public final String toString() {
        return "ImageFiles(title=" + this.title + ", list=" + this.list + ", state=" + this.state + ")";
    }
}
