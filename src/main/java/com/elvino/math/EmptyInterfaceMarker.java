/*
 * Marker interface with no members, so implementing it adds no behaviour.
 */
package com.elvino.math;

public interface EmptyInterfaceMarker {
}
