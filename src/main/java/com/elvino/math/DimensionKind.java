/*
 * Names three dimension kinds: Width, Height and Radius.
 */
package com.elvino.math;

public enum DimensionKind {
    Width,
    Height,
    Radius
}
