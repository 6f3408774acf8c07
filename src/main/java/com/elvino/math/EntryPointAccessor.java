package com.elvino.math;

import android.app.Activity;

/**
 * Reaches the application graph through the component owner that a fragment is attached to.
 */
public final class EntryPointAccessor {
    private EntryPointAccessor() {
    }

    public static <T> T get(Class<T> entryPoint, Object owner) {
        Object component = ((GeneratedComponentOwner) owner).generatedComponent();
        if (owner instanceof Activity) {
            component = ((ActivityComponentImpl) component).appComponent;
        }
        return entryPoint.cast(component);
    }
}
