/*
 * Marker interface that adds no members beyond ClassDescriptor.
 */
package com.elvino.math;

public interface LoggableCallback extends ClassDescriptor {
}
