package com.elvino.math;

import android.view.View;

/**
 * One-shot layout listener of an {@link OptionsView} that was not laid out yet: on its next layout
 * it removes itself and lets the view record its keys' bounds and set the variant touch listener,
 * as the view does at once when it is already laid out.
 */
public final class OptionsLayoutListener implements View.OnLayoutChangeListener {
    public final OptionsView optionsView;

    public OptionsLayoutListener(OptionsView optionsView) {
        this.optionsView = optionsView;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        optionsView.bindLaidOutKeys();
    }
}
