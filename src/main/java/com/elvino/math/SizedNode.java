/*
 * Extends j51 with access to a node's measure result.
 */
package com.elvino.math;

public interface SizedNode extends j51 {
    x95 getMeasureResult();
}
