/*
 * Forwards item clicks from an adapter view to SearchView.onItemClicked with the clicked position,
 * a 0 and null. The clicked view and the row id are ignored.
 */
package com.elvino.math;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

public final class SearchViewItemClickListener implements AdapterView.OnItemClickListener {
    public final SearchView searchView;

    public SearchViewItemClickListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        this.searchView.onItemClicked(i, 0, null);
    }
}
