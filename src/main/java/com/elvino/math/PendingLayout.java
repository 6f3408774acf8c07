package com.elvino.math;

/** Layout work that a LayoutSpec is still waiting on. */
public interface PendingLayout {
}
