/*
 * Immutable pairing of a Class with a one-argument Kotlin function, both set at construction.
 */
package com.elvino.math;

public final class TypedFunction {

    public final Class type;
    public final kotlin.jvm.functions.Function1 function;

    public TypedFunction(Class cls, kotlin.jvm.functions.Function1 function1) {
        this.type = cls;
        this.function = function1;
    }

}
