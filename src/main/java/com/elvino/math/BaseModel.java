/*
 * Empty abstract base class with no fields or methods of its own.
 */
package com.elvino.math;

public abstract class BaseModel {
}
