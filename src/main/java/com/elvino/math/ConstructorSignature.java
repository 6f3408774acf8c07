/*
 * Wraps a reflective Constructor and builds a descriptor string from its parameter types, shaped
 * as "<init>(" plus the joined types plus ")V".
 */
package com.elvino.math;

import java.lang.reflect.Constructor;

public final class ConstructorSignature extends DelayHelper {
    public final Constructor constructor;

    public ConstructorSignature(Constructor constructor) {
        super();
        ls8.F(constructor, "constructor");
        this.constructor = constructor;
    }

    @Override
    public final String getDescriptor() {
        Class[] parameterTypes = this.constructor.getParameterTypes();
        ls8.C(parameterTypes, "constructor.parameterTypes");
        return cz.k1(parameterTypes, "", "<init>(", ")V", SwitchFunction.VARIANT_10, 24);
    }
}
