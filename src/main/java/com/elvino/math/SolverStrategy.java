/*
 * Three strategy constants whose ordinals follow declaration order, starting with STABLE.
 */
package com.elvino.math;

public enum SolverStrategy {
    STABLE,
    OPTIMAL,
    UNIQUE
}
