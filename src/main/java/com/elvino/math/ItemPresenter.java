package com.elvino.math;

/**
 * Shows, hides or refreshes the item at a position; {@link DeferredCallback} calls it later by kind.
 */
public interface ItemPresenter {
    void showAt(int position);

    void hideAt(int position);

    void refreshAt(int position);
}
