/*
 * Declares one method that resolves an entity to a List using a two-argument function.
 */
package com.elvino.math;

import java.util.List;

public interface ListResolver extends Resolvable {

    public List resolveList(Object entity, BinaryFunction convert);

}
