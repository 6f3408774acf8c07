/*
 * Four modes for scaling content into its bounds: fit-center, center, center-crop and
 * center-inside.
 */
package com.elvino.math;

public enum ScaleType {
    FIT_CENTER,
    CENTER,
    CENTER_CROP,
    CENTER_INSIDE
}
