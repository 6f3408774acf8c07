/*
 * Builds a Typeface from one font family object through Typeface's non-public
 * createFromFamiliesWithDefault. getCreateFromFamiliesMethod finds that method for a given family
 * class and makes it accessible. createTypeface then wraps the family in a one-element array of
 * fontFamilyClass and invokes the stored method statically, with sans-serif as the default.
 */
package com.elvino.math;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveTypefaceBuilder extends AbstractTypefaceBuilder {
    @Override
    public final Typeface createTypeface(Object obj) {
        try {
            Object objNewInstance = Array.newInstance(fontFamilyClass, 1);
            Array.set(objNewInstance, 0, obj);
            return (Typeface) createFromFamiliesMethod.invoke(null, objNewInstance, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures are rethrown unchecked, so callers see a RuntimeException with
            // the original exception as its cause.
            throw new RuntimeException(e);
        }
    }

    @Override // com.elvino.math.AbstractTypefaceBuilder
    public final Method getCreateFromFamiliesMethod(Class cls) throws NoSuchMethodException {
        // This array exists only to obtain the array class that matches the method's first
        // parameter.
        Object objNewInstance = Array.newInstance(cls, 1);
        Method declaredMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", objNewInstance.getClass(), String.class, Integer.TYPE, Integer.TYPE);
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }
}
