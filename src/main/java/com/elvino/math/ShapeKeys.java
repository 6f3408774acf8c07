/*
 * Two key sets built by wg6.n: path field names and shapes.
 */
package com.elvino.math;

public abstract class ShapeKeys {
    public static final wg6 pathKeys = wg6.n("ch", "size", "w", "style", "fFamily", "data");
    public static final wg6 shapesKeys = wg6.n("shapes");
}
