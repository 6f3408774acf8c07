package com.elvino.math;

/**
 * Base class of AbstractViewBase; it declares no members.
 */
public abstract class ViewBase {
}
