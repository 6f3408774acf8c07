/*
 * A Runnable that performs one of three actions on a SearchView, chosen by action. Values 0 and 1
 * each call a different static SearchView helper. Any other value requests focus and shows the
 * keyboard if needed. The action runs whenever, and on whichever thread, the task is executed.
 */
package com.elvino.math;

import com.google.android.material.search.SearchView;

public final class SearchViewTask implements Runnable {

    public final int action;
    public final SearchView searchView;

    public SearchViewTask(SearchView searchView, int action) {
        this.action = action;
        this.searchView = searchView;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                SearchView.d(this.searchView);
                break;
            case 1:
                SearchView.h(this.searchView);
                break;
            default:
                this.searchView.requestFocusAndShowKeyboardIfNeeded();
                break;
        }
    }
}
