package com.elvino.math;

/**
 * A component looked up in {@link ComponentRegistry}; it carries no state of its own.
 */
public final class DefaultComponent {
}
