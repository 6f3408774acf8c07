/*
 * Factory that ignores the requested class and creation params and always returns a new
 * androidx.fragment.app.r built with true.
 */
package com.elvino.math;

public final class ViewModelFactory implements ModelFactory {
    @Override
    public final BaseViewModel create(Class aClass) {
        return new androidx.fragment.app.r(true);
    }

    @Override
    public final BaseViewModel create(Class aClass, CreationParams params) {
        return create(aClass);
    }
}
