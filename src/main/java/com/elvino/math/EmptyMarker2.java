/*
 * Marker interface with no members; implementing it only adds the type.
 */
package com.elvino.math;

public interface EmptyMarker2 {
}
