/*
 * Empty interface that declares no methods and serves only as a type.
 */
package com.elvino.math;

public interface Callback4 {
}
