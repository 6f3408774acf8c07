/*
 * Abstract list base tagged RandomAccess, marking indexed access as fast; it declares no members
 * of its own.
 */
package com.elvino.math;

import java.util.RandomAccess;

public abstract class ReadOnlyList extends BaseList implements RandomAccess, ListMarker {
}
