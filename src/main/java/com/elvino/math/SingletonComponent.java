package com.elvino.math;

/**
 * The application-level part of the graph as fragments see it.
 */
public interface SingletonComponent {
}
