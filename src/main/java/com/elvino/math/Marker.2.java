/*
 * Empty interface used only as a type tag for implementers.
 */
package com.elvino.math;

public interface Marker {
}
