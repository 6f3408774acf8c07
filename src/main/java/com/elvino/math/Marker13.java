/*
 * Empty marker interface with no methods.
 */
package com.elvino.math;

public interface Marker13 {
}
