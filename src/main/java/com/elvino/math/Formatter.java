package com.elvino.math;

import androidx.fragment.app.Fragment;

/**
 * Collects what a fragment component is built from: the application graph, the activity graph
 * and the fragment it serves.
 */
public final class Formatter {
    public final Object singleton;
    public final Object retained;
    public final Object activity;
    public final int kind;
    public Fragment target;

    public Formatter(Object singleton, Object retained, Object activity, int kind) {
        this.singleton = singleton;
        this.retained = retained;
        this.activity = activity;
        this.kind = kind;
    }
}
