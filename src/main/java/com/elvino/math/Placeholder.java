/*
 * An empty final class with no fields or methods beyond the implicit default constructor.
 */
package com.elvino.math;

public final class Placeholder {
}
