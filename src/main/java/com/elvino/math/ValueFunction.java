/*
 * A single-method interface that maps one untyped object to another.
 */
package com.elvino.math;

public interface ValueFunction {
    Object apply(Object obj);
}
