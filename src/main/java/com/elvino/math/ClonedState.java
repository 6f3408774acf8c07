/*
 * Copies another ClonedState, with all the copying done by the base class constructor.
 */
package com.elvino.math;

public final class ClonedState extends BaseClonedState {
    public ClonedState(ClonedState clonedState) {
        super(clonedState);
    }
}
