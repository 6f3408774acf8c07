/*
 * Empty interface that declares no members; implementing it adds only the type.
 */
package com.elvino.math;

public interface ModelMarker {
}
