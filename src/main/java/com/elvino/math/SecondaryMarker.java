package com.elvino.math;

/**
 * Declares no members, so implementing it adds no methods or behavior.
 */
public interface SecondaryMarker {}
