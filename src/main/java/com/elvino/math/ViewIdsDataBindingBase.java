package com.elvino.math;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The input manual's binding: the ask-an-expert button, the close button, the divider and the
 * title background.
 */
public abstract class ViewIdsDataBindingBase extends androidx.databinding.ViewDataBinding {
    public final View btnAskExpert;
    public final AppCompatImageView btnClose;
    public final View divider;
    public final View titleBg;

    public ViewIdsDataBindingBase(Object bindingComponent, View root, View btnAskExpert, AppCompatImageView btnClose,
                                  View divider, View titleBg) {
        super(bindingComponent, root, 0);
        this.btnAskExpert = btnAskExpert;
        this.btnClose = btnClose;
        this.divider = divider;
        this.titleBg = titleBg;
    }
}
