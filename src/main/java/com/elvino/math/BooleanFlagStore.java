/*
 * FlagStore whose only mutable state is the enabled flag. All eight Option fields are fixed to
 * ResponseHeaders, and the two Motion fields are fixed to First and Second.
 */
package com.elvino.math;

public final class BooleanFlagStore
implements FlagStore {
    public final Option octonary = Option.ResponseHeaders;
    public final Option primary = Option.ResponseHeaders;
    public final Option quaternary = Option.ResponseHeaders;
    public final Option quinary = Option.ResponseHeaders;
    public final Option senary = Option.ResponseHeaders;
    public final Option septenary = Option.ResponseHeaders;
    public final Option secondary = Option.ResponseHeaders;
    public final Motion spring = Motion.First;
    /**
     * Starts true. The getter and setter read and write it with no synchronization.
     */
    public boolean enabled = true;
    public final Motion tween = Motion.Second;
    public final Option tertiary = Option.ResponseHeaders;

    @Override
    public final boolean getEnabled() {
        return this.enabled;
    }

    @Override
    public final void setEnabled(boolean bl) {
        this.enabled = bl;
    }
}
