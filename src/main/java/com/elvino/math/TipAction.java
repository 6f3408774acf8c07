package com.elvino.math;

/**
 * An action that a tip can take, such as {@link TapTip} for a tap on the item at an index.
 */
public interface TipAction {
}
