/*
 * Turns a color function and a dynamic scheme into a two-argument function. Calling apply casts
 * both arguments to Double and passes them, with the stored function and scheme, to
 * DynamicColor.r, and returns that result unchanged.
 */
package com.elvino.math;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class DynamicColorApplier implements BiFunction {
    public final Function colorFunction;
    public final DynamicScheme scheme;

    /**
     * Uses the library's default andThen, so the function it returns feeds this applier's result
     * into the given function.
     */
    public final BiFunction andThen(Function function) {
        return BiFunction$_CC.$default$andThen(this, function);
    }

    public DynamicColorApplier(Function colorFunction, DynamicScheme scheme) {
        this.colorFunction = colorFunction;
        this.scheme = scheme;
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object first, Object second) {
        return DynamicColor.r(this.colorFunction, this.scheme, (Double) first, (Double) second);
    }
}
