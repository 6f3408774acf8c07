/*
 * Empty interface that types implement only as a marker; it declares no members.
 */
package com.elvino.math;

public interface MarkerInterface {
}
