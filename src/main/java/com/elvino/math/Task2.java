/*
 * Single-method callback with no arguments and no result.
 */
package com.elvino.math;

public interface Task2 {
    void run();
}
