/*
 * Implements MarkerInterface and declares no members of its own.
 */
package com.elvino.math;

public final class NoOpMarker implements MarkerInterface {
}
