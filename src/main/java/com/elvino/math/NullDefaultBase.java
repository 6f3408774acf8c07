/*
 * Abstract base that builds its iz8 parent with a null argument.
 */
package com.elvino.math;

public abstract class NullDefaultBase extends iz8 {

    protected NullDefaultBase() {
        super(null);
    }

}
