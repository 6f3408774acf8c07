package com.elvino.math;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Runs a hover's submenu switch: closes the menu level after the hovered one (if any), then opens
 * the hovered item's submenu when the item is enabled and has one, leaving the menu open.
 */
public final class SubmenuHoverRunnable implements Runnable {
    public final Object owner;
    public final CascadingMenuEntry next;
    public final MenuItem item;
    public final MenuBuilder menu;
    public final int kind;

    public SubmenuHoverRunnable(Object owner, CascadingMenuEntry next, MenuItem item, MenuBuilder menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (next != null) {
            next.menu.close(false);
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, MenuBuilder.FLAG_KEEP_OPEN_ON_SUBMENU_OPENED);
        }
    }
}
