/*
 * Empty interface with no members, used only as a type.
 */
package com.elvino.math;

public interface MarkerInterface {
}
