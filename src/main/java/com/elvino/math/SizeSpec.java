package com.elvino.math;

/**
 * A size change that a drawn element reports to its listener (ChangeSizeValue carries the new height).
 */
public interface SizeSpec {
}
