/*
 * Declares an abstract subclass of BaseType that adds no members of its own.
 */
package com.elvino.math;

public abstract class AbstractBaseType extends BaseType {
}
