/*
 * Kotlin Function type with one method, call4, taking four untyped arguments.
 */
package com.elvino.math;

import kotlin.Function;

public interface FourArgFunction extends Function {
    Object call4(Object obj, Object obj2, Object obj3, Object obj4);
}
