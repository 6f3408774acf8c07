/*
 * Declares a marker interface that extends SizedNode and adds no members.
 */
package com.elvino.math;

public interface ObservableMarker extends SizedNode {}
