/*
 * Declares one call that runs some work and returns its result as Object.
 */
package com.elvino.math;

public interface Executable {
   Object execute();
}
