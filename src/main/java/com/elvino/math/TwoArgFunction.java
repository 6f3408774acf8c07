/*
 * Single-method function type taking two untyped arguments and returning an untyped result.
 */
package com.elvino.math;

public abstract interface TwoArgFunction {
    Object apply(Object obj, Object obj2);
}
