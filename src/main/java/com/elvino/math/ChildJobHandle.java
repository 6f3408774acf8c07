/*
 * A job handle that also exposes its parent job and takes exceptions raised by its children.
 */
package com.elvino.math;

public interface ChildJobHandle extends JobHandle {

    CoroutineJob getParent();

    boolean handleChildException(Throwable th);
}
