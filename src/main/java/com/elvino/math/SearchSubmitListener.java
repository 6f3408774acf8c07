/*
 * Editor action listener that submits the search view's query.
 */
package com.elvino.math;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

public final class SearchSubmitListener implements TextView.OnEditorActionListener {
    public final SearchView searchView;

    public SearchSubmitListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Runs for every action id and key event; returning true marks the action as consumed, so
        // the editor skips its default handling.
        this.searchView.onSubmitQuery();
        return true;
    }
}
