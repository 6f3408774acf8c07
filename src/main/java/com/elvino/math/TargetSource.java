/*
 * An abstract TargetProvider that supplies a priority, two r7 targets and a hook for binding a
 * holder.
 */
package com.elvino.math;

public abstract class TargetSource implements TargetProvider {
    public abstract int getPriority();

    public abstract r7 getPrimaryTarget();

    public abstract r7 getSecondaryTarget();

    public abstract void bindHolder(TargetHolder holder);
}
