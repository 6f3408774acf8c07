package com.elvino.math;

/**
 * Interface that adds no members beyond those BaseMarker declares.
 */
public interface ExtendedMarker extends BaseMarker {}
