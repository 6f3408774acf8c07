/*
 * Paired lock and unlock operations; implementers define what gets locked.
 */
package com.elvino.math;

public interface Lockable {
    void lock();

    void unlock();
}
