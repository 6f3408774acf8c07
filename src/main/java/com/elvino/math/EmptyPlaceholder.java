/*
 * Final class with no fields or methods beyond Object's.
 */
package com.elvino.math;

public final class EmptyPlaceholder {
}
