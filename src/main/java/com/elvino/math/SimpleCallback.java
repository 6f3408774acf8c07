/*
 * Callback with a single method that takes no arguments and returns nothing.
 */
package com.elvino.math;

public interface SimpleCallback {
    void execute();
}
