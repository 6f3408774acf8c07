/*
 * Abstract subclass of ViewBase that adds no fields or methods of its own.
 */
package com.elvino.math;

public abstract class AbstractViewBase extends ViewBase {
}
