/*
 * Empty abstract class with no members, so subclasses inherit nothing from it.
 */
package com.elvino.math;

public abstract class ReservedBaseA {
}
