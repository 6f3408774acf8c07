package com.elvino.math;

/**
 * The component looked up in {@link ComponentRegistry} when no more specific one is asked for; it
 * carries no state of its own.
 */
public final class FallbackComponent {
}
