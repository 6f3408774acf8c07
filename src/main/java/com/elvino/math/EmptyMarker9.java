/*
 * Declares a final class that implements Marker and adds no members.
 */
package com.elvino.math;

public final class EmptyMarker9 implements Marker {
}
