/*
 * A single-method contract that produces a value from a ResolveContext.
 */
package com.elvino.math;

public interface Resolver {

    Object resolve(ResolveContext context);
}
