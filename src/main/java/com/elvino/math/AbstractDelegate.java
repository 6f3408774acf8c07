/*
 * Abstract subclass of ArrayCopies that declares no members of its own.
 */
package com.elvino.math;

public abstract class AbstractDelegate extends ArrayCopies {
}
