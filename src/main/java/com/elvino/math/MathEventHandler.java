/*
 * Base type for objects that take MathEvent values through handle.
 */
package com.elvino.math;

public abstract class MathEventHandler {
    public abstract void handle(MathEvent event);
}
