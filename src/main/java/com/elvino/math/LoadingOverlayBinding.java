package com.elvino.math;

import android.view.View;

/**
 * The loading overlay dialog's binding (dialog_loading_overlay); the layout has no views with ids.
 */
public abstract class LoadingOverlayBinding extends androidx.databinding.a {
    public LoadingOverlayBinding(Object bindingComponent, View root) {
        super(0, root, bindingComponent);
    }
}
