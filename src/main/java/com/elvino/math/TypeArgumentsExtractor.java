/*
 * Shared one-argument function that casts its argument to ParameterizedType, reads the actual type
 * arguments and returns cz.N0 applied to that array. An argument of any other type throws
 * ClassCastException.
 */
package com.elvino.math;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class TypeArgumentsExtractor extends LambdaBase implements a93 {
    public static final TypeArgumentsExtractor instance = new TypeArgumentsExtractor();

    public TypeArgumentsExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        ParameterizedType it = (ParameterizedType)p1;
        ls8.F(it, "it");
        Type[] typeArguments = it.getActualTypeArguments();
        ls8.C(typeArguments, "it.actualTypeArguments");
        return cz.N0(typeArguments);
    }
}
