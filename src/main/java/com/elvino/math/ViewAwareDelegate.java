package com.elvino.math;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * Delegate access to Views in a Fragments' ViewLifecycle when available. Attempts to access a non-null Fragment
 * View outside the view lifecycle results in an exception to warn the developer that is attempting to access invalid
 * Views.
 */
public final class ViewAwareDelegate<T> implements ReadOnlyProperty<Fragment, T> {

    public final Function0<? extends T> initializer;
    public final Function1<? super T, Unit> cleanUp;

    public T cachedValue;

    /**
     * Create a new instance of [ViewAwareDelegate]. The [initializer] method is used to initialize
     * the value for this delegate when needed after the ViewLifecycle has been created.
     */
    public ViewAwareDelegate(Function0<? extends T> initializer, Function1<? super T, Unit> cleanUp) {
        Intrinsics.checkNotNullParameter(cleanUp, "additionalCleanUp");
        this.initializer = initializer;
        this.cleanUp = cleanUp;
    }

    public final T resolveView(Fragment thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // A cache miss registers another observer on the view lifecycle and runs the initializer
        // again.
        T value = this.cachedValue;
        T result;
        if (value == null) {
            try {
                // getViewLifecycleOwner throws when the Fragment has no view, and the catch below
                // handles that. The observer is added before the initializer runs.
                thisRef.getViewLifecycleOwner().getLifecycle().addObserver(new ViewAwareDelegateObserver<T>(this, thisRef));
                result = this.initializer.invoke();
                this.cachedValue = result;
                Intrinsics.checkNotNull(result);
            } catch (Exception e) {
                // Any exception here becomes this error, one thrown by the initializer included.
                throw new IllegalStateException("Should not attempt to get view aware components when Fragment views are destroyed.");
            }
        } else {
            Intrinsics.checkNotNull(value);
            result = value;
        }

        return result;
    }

    @Override
    public final T getValue(Fragment thisRef, KProperty<?> property) {
        return this.resolveView(thisRef, property);
    }
}
