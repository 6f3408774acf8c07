/*
 * Three activation states, in declared order: off, on touch, and on.
 */
package com.elvino.math;

public enum ActivationMode {
    OFF,
    ON_TOUCH,
    ON
}
