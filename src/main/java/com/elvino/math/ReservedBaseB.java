/*
 * Empty abstract class without fields or methods, so subclasses inherit nothing.
 */
package com.elvino.math;

public abstract class ReservedBaseB {
}
