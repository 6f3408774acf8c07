/*
 * Abstract command whose subclasses put their work in the no-argument run method.
 */
package com.elvino.math;

public abstract class BaseAction {
    public abstract void run();
}
