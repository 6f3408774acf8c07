/*
 * Declares an abstract class that has no members.
 */
package com.elvino.math;

public abstract class EmptyBaseType {}
