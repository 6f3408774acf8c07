package com.elvino.math;

/**
 * Base class of DefaultConstants, which holds the default flag value; it declares no members.
 */
public abstract class BaseFlags {
}
