/*
 * Holds a shared default AnimationFrame, and chains onto a ColorScheme, via then, a
 * SuspendPointerInputElement keyed by one object with a null second key.
 */
package com.elvino.math;

import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

public abstract class PointerInputModifiers {
    public static final AnimationFrame defaultPointerInput = new AnimationFrame(EmptyPointerChanges.INSTANCE, null);

    public static final ColorScheme pointerInput(ColorScheme colorScheme, Object key, SuspendFunction2 suspendFunction2) {
        return colorScheme.then(new SuspendPointerInputElement(key, (Object) null, suspendFunction2, 6));
    }
}
