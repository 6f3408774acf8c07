/*
 * Holds the shared default CallbackPair built from PrimaryHandler.I and SecondaryHandler.t0.
 */
package com.elvino.math;

public abstract class ThemeDefaults {

    public static final CallbackPair DEFAULT = new CallbackPair(PrimaryHandler.I, SecondaryHandler.t0);
}
