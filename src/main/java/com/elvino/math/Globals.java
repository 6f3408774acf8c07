/*
 * Holds a single GlobalState that is created when the class is first initialised and shared by all
 * callers.
 */
package com.elvino.math;

public abstract class Globals {

    public static final GlobalState sharedInstance = new GlobalState();
}
