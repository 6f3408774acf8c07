/*
 * Declares an empty final class with no fields or methods.
 */
package com.elvino.math;

public final class UtilityHolder {}
