/*
 * Exposes a single getValue, extending ho7.
 */
package com.elvino.math;

public interface ValueProvider2 extends ho7 {
   Object getValue();
}
