/*
 * Gives pop-up layouts an abstract base binding that holds a label text view, a nested content
 * binding, and the PopUpConfig variable mConfig.
 */
package com.elvino.math;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.elvino.math.ui.pop_up.PopUpConfig;

public abstract class PopUpConfigBinding extends androidx.databinding.ViewDataBinding {
    public PopUpConfig mConfig;
    public final androidx.databinding.ViewDataBinding contentBinding;
    public final AppCompatTextView labelView;

    public PopUpConfigBinding(Object bindingComponent, View view, AppCompatTextView labelView, androidx.databinding.ViewDataBinding contentBinding) {
        // The 1 is the localFieldCount passed to ViewDataBinding, which reserves one slot for an
        // observed field.
        super(bindingComponent, view, 1);
        this.labelView = labelView;
        this.contentBinding = contentBinding;
    }
}
