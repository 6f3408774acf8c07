/*
 * Holds one SolutionFragment reference, fixed at construction.
 */
package com.elvino.math;

import com.elvino.math.ui.solution.SolutionFragment;

public final class SolutionFragmentHolder {

    public final SolutionFragment fragment;

    public SolutionFragmentHolder(SolutionFragment fragment) {
        this.fragment = fragment;
    }

}
