/*
 * Single ad2 callback whose action depends on mode. Mode 0 adds receiver to a p65's subscriptions.
 * Mode 1 reacts to a TransportCandidate that works. Any other mode runs one of two Runnables,
 * chosen by a StateOwner flag. The three Object fields are cast differently in each mode, so their
 * runtime types must match the mode given at construction.
 */
package com.elvino.math;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class ConditionalAction implements ad2 {
    public final int mode;
    public final Object receiver;
    public final Object primary;
    public final Object fallback;

    /**
     * Mode 0: socket2 becomes primary, whose subscriptions receive the router; socket is stored as
     * fallback, which mode 0 does not read.
     */
    public ConditionalAction(p65 socket, p65 socket2, CommandRouter commandRouter) {
        this.mode = 0;
        this.fallback = socket;
        this.primary = socket2;
        this.receiver = commandRouter;
    }

    public ConditionalAction(int mode, Object receiver, Object primary, Object fallback) {
        this.mode = mode;
        this.receiver = receiver;
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public final void call(Object... args) {
        switch (mode) {
            case 0:
                ((p65) primary).subscriptions.add((CommandRouter) receiver);
                return;
            case 1: {
                // args[0] must be a TransportCandidate, and primary a one-slot array holding the
                // current candidate.
                TransportCandidate candidate = (TransportCandidate) args[0];
                TransportCandidate[] current = (TransportCandidate[]) primary;
                TransportCandidate previous = current[0];
                // The fallback ad2 is called only when a current candidate exists and has a
                // different name. A null slot or a matching name does nothing.
                if (previous != null && !candidate.name.equals(previous.name)) {
                    Logger logger = MessageChannel.logger;
                    if (logger.isLoggable(Level.FINE)) {
                        logger.fine(String.format("'%s' works - aborting '%s'", candidate.name, current[0].name));
                    }
                    ((ad2) fallback).call();
                }
                return;
            }
            default:
                ((Runnable) (((StateOwner) receiver).state.active ? primary : fallback)).run();
                return;
        }
    }
}
