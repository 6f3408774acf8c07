package com.elvino.math;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * One menu level shown by a {@link CascadingPopup}.
 */
public final class CascadingMenuEntry {
    public final MenuBuilder menu;

    public CascadingMenuEntry(MenuBuilder menu) {
        this.menu = menu;
    }
}
