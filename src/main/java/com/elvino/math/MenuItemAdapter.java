/*
 * List adapter over a MenuBuilder's items: the non-action items when nonActionMode is set, the
 * visible items otherwise. When the menu's expanded item is among the non-action items, its index
 * goes into expandedIndex and that entry is hidden. getCount then reports one fewer, and getItem
 * shifts positions at or after the hidden one. The index is computed in the constructor and again
 * on each notifyDataSetChanged, so the adapter must be notified after the menu changes.
 */
package com.elvino.math;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
    public boolean forceShowIcon;
    /**
     * -1 means no entry is hidden.
     */
    public int expandedIndex = -1;
    public final boolean nonActionMode;
    public final LayoutInflater inflater;
    public final MenuBuilder menu;
    public final int itemLayoutId;

    public MenuItemAdapter(MenuBuilder menuBuilder, LayoutInflater layoutInflater, boolean nonActionMode, int itemLayoutId) {
        this.nonActionMode = nonActionMode;
        this.inflater = layoutInflater;
        this.menu = menuBuilder;
        this.itemLayoutId = itemLayoutId;
        updateExpandedIndex();
    }

    public final void updateExpandedIndex() {
        MenuBuilder menuBuilder = this.menu;
        MenuEntry expandedItem = menuBuilder.getExpandedItem();
        if (expandedItem != null) {
            ArrayList<MenuEntry> nonActionItems = menuBuilder.getNonActionItems();
            int size = nonActionItems.size();
            for (int i = 0; i < size; i++) {
                if (nonActionItems.get(i) == expandedItem) {
                    this.expandedIndex = i;
                    return;
                }
            }
        }
        // Reached when there is no expanded item or it is not among the non-action items.
        this.expandedIndex = -1;
    }

    @Override
    public final MenuEntry getItem(int position) {
        boolean nonActionMode = this.nonActionMode;
        MenuBuilder menuBuilder = this.menu;
        ArrayList<MenuEntry> items = nonActionMode ? menuBuilder.getNonActionItems() : menuBuilder.getVisibleItems();
        int expandedIndex = this.expandedIndex;
        // Skips the hidden entry. With expandedIndex 2, positions 0 and 1 map to items 0 and 1,
        // and position 2 maps to item 3.
        return items.get((expandedIndex < 0 || position < expandedIndex) ? position : position + 1);
    }

    @Override
    public final int getCount() {
        boolean nonActionMode = this.nonActionMode;
        MenuBuilder menuBuilder = this.menu;
        ArrayList<MenuEntry> items = nonActionMode ? menuBuilder.getNonActionItems() : menuBuilder.getVisibleItems();
        int size = items.size();
        int expandedIndex = this.expandedIndex;
        // Matches getItem's skip: 5 items with one hidden gives a count of 4.
        return expandedIndex < 0 ? size : size - 1;
    }

    @Override
    public final long getItemId(int position) {
        // The adapter position itself serves as the id.
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.inflater.inflate(this.itemLayoutId, viewGroup, false);
        }
        int groupId = getItem(position).groupId;
        int previousPosition = position - 1;
        // The first row compares its group with itself, so it never gets a divider. Later rows get
        // one only when their group differs from the row above and the menu enables group
        // dividers.
        int previousGroupId = previousPosition >= 0 ? getItem(previousPosition).groupId : groupId;
        // The item layout's root view must be castable to both ListMenuItemView and ItemView.
        ListMenuItemView listMenuItemView = (ListMenuItemView) view;
        listMenuItemView.setGroupDividerEnabled(this.menu.isGroupDividerEnabled() && groupId != previousGroupId);
        ItemView itemView = (ItemView) view;
        // Applied only when true; false leaves the view's current setting as it is.
        if (this.forceShowIcon) {
            listMenuItemView.setForceShowIcon(true);
        }
        itemView.initialize(getItem(position), 0);
        return view;
    }

    @Override
    public final void notifyDataSetChanged() {
        // The hidden index is recomputed before listeners read the new count and items.
        updateExpandedIndex();
        super.notifyDataSetChanged();
    }
}
