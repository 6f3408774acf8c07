/*
 * Obtains the sun.misc.Unsafe instance by reflection. getUnsafe walks the fields Unsafe declares,
 * makes each one accessible, reads it with no receiver, and returns the first value that is an
 * Unsafe, or null if none is. run exposes the same lookup as a PrivilegedExceptionAction for use
 * with AccessController.doPrivileged.
 */
package com.elvino.math;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccessor implements PrivilegedExceptionAction<Object> {
    public static Unsafe getUnsafe() throws IllegalAccessException {
        Field[] declaredFields = Unsafe.class.getDeclaredFields();
        int length = declaredFields.length;
        int i = 0;
        while (true) {
            Class<Unsafe> cls = null;
            // Reached only after every declared field has been read without a match.
            if (i >= length) {
                return null;
            }
            Field field = declaredFields[i];
            field.setAccessible(true);
            // Passing null reads the field as a static one.
            Object obj = field.get(null);
            Class<Unsafe> cls2 = Unsafe.class;
            if (cls2.isInstance(obj)) {
                cls = Unsafe.class;
            }
            if (cls != null) {
                return cls2.cast(obj);
            }
            i++;
        }
    }

    @Override // java.security.PrivilegedExceptionAction
    public final Object run() throws IllegalAccessException {
        return getUnsafe();
    }
}
