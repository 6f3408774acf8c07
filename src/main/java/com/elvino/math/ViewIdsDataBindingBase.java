package com.elvino.math;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Binding of the recognition help dialog (examples that work and that fail): keeps its ask-expert
 * button, close button, divider and title background.
 */
public abstract class ViewIdsDataBindingBase extends androidx.databinding.a {
    public final View btnAskExpert;
    public final AppCompatImageView btnClose;
    public final View divider;
    public final View titleBg;

    public ViewIdsDataBindingBase(Object bindingComponent, View root, View btnAskExpert, AppCompatImageView btnClose, View divider, View titleBg) {
        super(0, root, bindingComponent);
        this.btnAskExpert = btnAskExpert;
        this.btnClose = btnClose;
        this.divider = divider;
        this.titleBg = titleBg;
    }
}
