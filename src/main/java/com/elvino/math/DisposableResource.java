/*
 * Declares a single no-argument dispose method for implementors to release what they hold.
 */
package com.elvino.math;

public interface DisposableResource {
    void dispose();
}
