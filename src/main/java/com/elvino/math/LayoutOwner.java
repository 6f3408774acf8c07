package com.elvino.math;

import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.ui.unit.Density;

/**
 * Density scope that also reports its layout direction and whether it is attached.
 */
public interface LayoutOwner extends Density {
    LayoutDirection getLayoutDirection();

    boolean isAttached();
}
