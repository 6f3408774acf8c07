/*
 * Extends DensityScope with a layout direction query and an attached-state check.
 */
package com.elvino.math;

public interface LayoutOwner extends DensityScope {
    ScrollPosition getLayoutDirection();

    boolean isAttached();
}
