/*
 * Base component that passes null for both ComponentBase constructor arguments.
 */
package com.elvino.math;

public abstract class ContextlessBase extends ComponentBase {
    protected ContextlessBase() {
        super(null, null);
    }
}
