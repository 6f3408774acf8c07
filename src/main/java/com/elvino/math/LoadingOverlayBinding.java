package com.elvino.math;

import android.view.View;

/**
 * The loading overlay dialog's binding (dialog_loading_overlay); the layout has no views with ids.
 */
public abstract class LoadingOverlayBinding extends androidx.databinding.ViewDataBinding {
    public LoadingOverlayBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
