package com.elvino.math;

import com.elvino.math.utils.TextData$TextRes;

/**
 * The title is always the knowledge menu string. Equality and hashCode use only the list, so two
 * entries with equal lists are the same entry.
 */
public final class MainMenuItem implements MenuEntry {
    public final OptionList list;
    public final TextData$TextRes title;

    public MainMenuItem(OptionList optionList) {
        this.list = optionList;
        this.title = new TextData$TextRes(R.string.menu_knowledge);
    }

    @Override
    public final OptionList getList() {
        return this.list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainMenuItem)) {
            return false;
        }
        MainMenuItem mainMenuItem = (MainMenuItem) obj;
        return ls8.u(this.list, mainMenuItem.list);
    }

    @Override
    public final TextData getTitle() {
        return this.title;
    }

    @Override
    public final int hashCode() {
        return this.list.hashCode();
    }

    @Override
    public final String toString() {
        return "Main(list=" + this.list + ")";
    }
}
