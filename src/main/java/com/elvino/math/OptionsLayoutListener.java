package com.elvino.math;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Pair;

/**
 * One-shot layout listener of an {@link OptionsView} that was not laid out yet: on its next layout
 * it removes itself, records each key's left and right screen x and sets the variant touch
 * listener, as the view does at once when it is already laid out.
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
        final ViewGroup viewGroup = optionsView.keysContainer;
        int[] location = new int[2];

        final int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            child.getLocationOnScreen(location);
            // Left and right screen x of each child, in child order, so a touch x can be matched
            // to a key index.
            optionsView.childBounds.add(new Pair<>((float) location[0], location[0] + (float) child.getWidth()));
        }

        optionsView.keysContainer.setOnTouchListener(new VariantTouchListener(optionsView));
    }
}
