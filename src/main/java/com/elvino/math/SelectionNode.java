/*
 * Node in a selection hierarchy that checks, applies and reverses selection of l27 nodes and
 * exposes its parent.
 */
package com.elvino.math;

public interface SelectionNode {

    boolean isSelected();

    SelectionNode getParent();

    boolean canSelect(l27 node);

    boolean canUnselect(l27 node);

    void select(l27 node);

    void unselect(l27 node);

    boolean contains(l27 node);
}
