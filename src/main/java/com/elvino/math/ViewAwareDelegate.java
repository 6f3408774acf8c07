package com.elvino.math;

import androidx.fragment.app.Fragment;

import com.elvino.math.utils.ViewAwareDelegate$getValue$1$1;

/**
 * Delegate access to Views in a Fragments' ViewLifecycle when available. Attempts to access a non-null Fragment
 * View outside the view lifecycle results in an exception to warn the developer that is attempting to access invalid
 * Views.
 */
public final class ViewAwareDelegate implements kt6 {

    public final x83 initializer;
    public final a93 cleanUp;

    public Object cachedValue;

    /**
     * Create a new instance of [ViewAwareDelegate]. The [initializer] method is used to initialize
     * the value for this delegate when needed after the ViewLifecycle has been created.
     */
    public ViewAwareDelegate(x83 initializer, a93 cleanUp) {
        ls8.F(cleanUp, "additionalCleanUp");
        this.initializer = initializer;
        this.cleanUp = cleanUp;
    }

    public final Object resolveView(Fragment thisRef, qb4 property) {
        ls8.F(thisRef, "thisRef");
        ls8.F(property, "property");
        // A cache miss registers another observer on the view lifecycle and runs the initializer
        // again.
        Object value = this.cachedValue;
        Object result;
        if (value == null) {
            try {
                // getViewLifecycleOwner throws when the Fragment has no view, and the catch below
                // handles that. The observer is added before the initializer runs.
                thisRef.getViewLifecycleOwner().getLifecycle().a(new ViewAwareDelegate$getValue$1$1(this, thisRef));
                result = this.initializer.invoke();
                this.cachedValue = result;
                ls8.A(result);
            } catch (Exception e) {
                // Any exception here becomes this error, one thrown by the initializer included.
                throw new IllegalStateException("Should not attempt to get view aware components when Fragment views are destroyed.");
            }
        } else {
            ls8.A(value);
            result = value;
        }

        return result;
    }

    @Override
    public final Object t(Object thisRef, qb4 property) {
        return this.resolveView((Fragment)thisRef, property);
    }
}
