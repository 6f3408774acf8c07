/*
 * Empty marker interface; implementing types are tagged by type alone.
 */
package com.elvino.math;

public interface TagMarker {}
