package com.elvino.math;

/**
 * Base of ClonedState; its copy constructor takes the state being cloned, which carries no fields here.
 */
public abstract class BaseClonedState {
    protected BaseClonedState(BaseClonedState source) {
    }
}
