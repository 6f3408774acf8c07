/*
 * Float transform that returns its input unchanged; for example, 2.5 stays 2.5.
 */
package com.elvino.math;

public final class IdentityFloatMapper implements StateValue {
    @Override
    public final float transform(float f) {
        return f;
    }
}
