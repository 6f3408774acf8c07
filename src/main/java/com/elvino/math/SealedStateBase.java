/*
 * Abstract intermediate state type that passes null to its parent constructor.
 */
package com.elvino.math;

public abstract class SealedStateBase extends SealedStateRoot {
    protected SealedStateBase() {
        super(null);
    }
}
