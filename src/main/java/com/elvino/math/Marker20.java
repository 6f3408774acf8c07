/*
 * Empty marker interface that declares no members.
 */
package com.elvino.math;

public interface Marker20 {}
