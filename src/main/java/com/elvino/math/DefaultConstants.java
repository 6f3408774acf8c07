/*
 * Abstract BaseFlags subtype whose only addition is a zero DEFAULT_FLAGS.
 */
package com.elvino.math;

public abstract class DefaultConstants extends BaseFlags {
    public static final int DEFAULT_FLAGS = 0;

}
