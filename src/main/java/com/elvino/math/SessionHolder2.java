/*
 * Under the lock of the owner's pool, updates the owner's state and looks up a session keyed by a
 * value from the owner. Returns the session wrapped, or null if none is found.
 */
package com.elvino.math;

public final class SessionHolder2 {

    public final hi4 value;

    public SessionHolder2(hi4 owner) {
        this.value = owner;
    }

    public final ut6 acquireSession() {
        d52 session;
        hi4 owner = this.value;
        j52 pool = (j52) owner.I;
        // The lock covers both the state change and the lookup, so code synchronized on the same
        // pool cannot run between them; when x is not 2, y becomes true after h52.b.
        synchronized (pool) {
            int state = owner.x;
            if (state == 2) {
                owner.c(true);
            } else {
                h52.b((h52) owner.I, owner, true);
                owner.y = true;
            }
            session = pool.e(((b52) owner.A).a);
        }
        if (session == null) {
            return null;
        }
        return new ut6(session);
    }
}
