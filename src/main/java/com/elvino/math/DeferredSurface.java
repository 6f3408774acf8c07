package com.elvino.math;

/**
 * A camera output surface that a session configuration lists; surfaces are told apart by identity.
 */
public final class DeferredSurface {
}
