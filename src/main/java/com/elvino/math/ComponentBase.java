package com.elvino.math;

/**
 * Base of the graph's components. The two values are the parent components, null for the
 * application-level graph.
 */
public abstract class ComponentBase {
    public final Object parent;
    public final Object retained;

    protected ComponentBase() {
        this(null, null);
    }

    protected ComponentBase(Object parent, Object retained) {
        this.parent = parent;
        this.retained = retained;
    }
}
