/*
 * Empty marker interface with no members.
 */
package com.elvino.math;

public interface Marker9 {}
