/*
 * Empty abstract base type with no members; subclasses share only the type.
 */
package com.elvino.math;

public abstract class BaseState {
}
