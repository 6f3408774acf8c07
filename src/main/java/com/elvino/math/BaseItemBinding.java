package com.elvino.math;

import android.view.View;

/**
 * Binding of a subscription period card: keeps its content background, divider and label
 * background views.
 */
public abstract class BaseItemBinding extends androidx.databinding.ViewDataBinding {
    public final View contentBg;
    public final View divider;
    public final View labelBg;

    public BaseItemBinding(Object bindingComponent, View root, View contentBg, View divider, View labelBg) {
        super(bindingComponent, root, 0);
        this.contentBg = contentBg;
        this.divider = divider;
        this.labelBg = labelBg;
    }
}
