package com.elvino.math;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Binding of the confirmation dialog layout (item_confirmation_dialog): keeps its OK button; the
 * icon, title and subtitle are found but not kept.
 */
public abstract class ConfirmDialogBindingBase extends androidx.databinding.ViewDataBinding {
    public final AppCompatTextView btnOk;

    public ConfirmDialogBindingBase(Object bindingComponent, View root, AppCompatTextView btnOk) {
        super(bindingComponent, root, 0);
        this.btnOk = btnOk;
    }
}
