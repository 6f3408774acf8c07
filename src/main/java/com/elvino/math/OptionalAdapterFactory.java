/*
 * Converter factory for Optional body types. Any other raw type gets null, so another factory can
 * answer. For Optional<T>, it asks the client for T's converter and wraps that converter in an
 * OptionalConverter.
 */
package com.elvino.math;

import j$.util.Optional;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class OptionalAdapterFactory extends ConverterFactory {
    public static final OptionalAdapterFactory INSTANCE = new OptionalAdapterFactory();

    @Override
    public final BodyConverter converterFor(Type type, Annotation[] annotationArr, ApiClient client) {
        if (TypeUtils.getRawType(type) != Optional.class) {
            return null;
        }
        // A raw Optional with no type argument is not a ParameterizedType, so this cast throws
        // ClassCastException.
        BodyConverter delegate = client.bodyConverter(TypeUtils.getParameterUpperBound(0, (ParameterizedType) type), annotationArr);
        return new OptionalConverter(delegate);
    }
}
