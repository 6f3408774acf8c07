/*
 * Exposes one KeyPositions, created when the class loads, through a static field.
 */
package com.elvino.math;

public final class DefaultsHolder {
   public static final KeyPositions instance = new KeyPositions();
}
