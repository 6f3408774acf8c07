/*
 * Declares no members; types implement it purely to carry this marker type.
 */
package com.elvino.math;

public interface Marker18 {}
