package com.elvino.math;

/**
 * Base class of AbstractBaseType; it declares no members.
 */
public abstract class BaseType {
}
