/*
 * Kotlin function type whose invoke takes five arguments, the last one Serializable.
 */
package com.elvino.math;

import java.io.Serializable;

import kotlin.Function;

public interface FiveArgFunction extends Function {
    Object invoke(Object p, Object p2, Object p3, Object p4, Serializable p5);
}
