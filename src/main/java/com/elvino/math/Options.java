package com.elvino.math;

public final class Options implements TitledOptions {
    public final TextData title;
    public final OptionList list;

    public Options(TextData title, OptionList list) {
        this.title = title;
        this.list = list;
    }

    @Override
    public final OptionList getList() {
        return this.list;
    }

    /**
     * Two Options match only when both the title pair and the list pair pass Intrinsics.u, checked
     * in that order.
     */
    @Override
    public final boolean equals(Object prop) {
        if (this == prop) {
            return true;
        }
        if (!(prop instanceof Options)) {
            return false;
        }
        Options other = (Options) prop;
        if (!Intrinsics.u(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.u(this.list, other.list)) {
            return false;
        }
        return true;
    }

    @Override
    public final TextData getTitle() {
        return this.title;
    }

    /**
     * Combined as title hash * 31 + list hash, e.g. hashes 2 and 5 give 67. Both fields are
     * dereferenced, so a null title or list throws here.
     */
    @Override
    public final int hashCode() {
        return (this.title.hashCode() * 31) + this.list.hashCode();
    }

    @Override
    public final String toString() {
        return "Options(title=" + this.title + ", list=" + this.list + ")";
    }
}
