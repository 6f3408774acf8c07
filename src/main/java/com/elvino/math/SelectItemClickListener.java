/*
 * Handles a click on one language row by making it the adapter's only selected item, refreshing
 * the old and new rows, and reporting the item's value.
 */
package com.elvino.math;

import android.view.View;

import kotlin.Unit;

public final class SelectItemClickListener implements View.OnClickListener {
    public final LanguageAdapter adapter;
    public final int position;
    public final LocaleConfig item;

    public SelectItemClickListener(LanguageAdapter adapter, int position, LocaleConfig item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        LanguageAdapter adapter = this.adapter;
        int previous = adapter.selectedPosition;
        int position = this.position;
        adapter.selectedPosition = position;
        int index = 0;
        // Every item is rewritten so that only the clicked position is selected; each entry is
        // cast to LocaleConfig.
        for (Object entry : adapter.items) {
            ((LocaleConfig) entry).selected = index == position;
            index++;
        }
        Unit payload = Unit.INSTANCE;
        // Both rows are notified with a Unit payload, and when previous equals position the same
        // row is notified twice.
        adapter.notifyItemChanged(previous, payload);
        adapter.notifyItemChanged(position, payload);
        adapter.onSelected.invoke(item.value);
    }
}
