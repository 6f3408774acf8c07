/*
 * Creates the drag state for a drawer from a starting position and a confirmation function. It
 * also provides a helper that reports a missing density.
 */
package com.elvino.math;

public final class DrawerStateHolder {
    public final DrawerDragState state;

    public DrawerStateHolder(DrawerPosition initialValue, SingleArgFunction confirmStateChange) {
        ParameterChecks.checkNotNullParameter(initialValue, "initialValue");
        ParameterChecks.checkNotNullParameter(confirmStateChange, "confirmStateChange");
        // Null arguments are rejected before the state is built. Both callbacks get this holder
        // and 1, and the state uses the shared defaultCacheConfig.
        this.state = new DrawerDragState(initialValue, new StateChangeCallback(this, 1), new StateAnchorCallback(this, 1), DimensionConstants.defaultCacheConfig, confirmStateChange);
    }

    // Always throws: reached when no density has been set on the holder.
    public static final ScreenDensity requireDensity(DrawerStateHolder holder) {
        // The message includes the holder's toString so the failing instance can be identified.
        String message = "The density on DrawerState (" + holder
                + ") was not set. Did you use DrawerState with the Drawer composable?";
        throw new IllegalArgumentException(message);
    }
}
