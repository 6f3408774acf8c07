/*
 * Holds a current MergeState and combines three states into one.
 */
package com.elvino.math;

public interface StateMerger {
    MergeState getState();

    void setState(MergeState state);

    MergeState merge(MergeState first, MergeState second, MergeState third);
}
