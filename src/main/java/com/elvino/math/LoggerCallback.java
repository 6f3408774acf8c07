/*
 * Routes a packet callback to the CommandRouter held in target.x, with the branch chosen by kind.
 * Kind 0 calls m with no argument, kind 1 casts the first argument to IncomingPacket for n, and
 * any other kind passes q an optional string.
 */
package com.elvino.math;

import java.util.logging.Logger;

public final class LoggerCallback implements Packet {
    public final int kind;
    public final ChatCommandTarget target;

    public LoggerCallback(ChatCommandTarget target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void call(Object... args) {
        int kind = this.kind;
        ChatCommandTarget target = this.target;
        switch(kind) {
            case 0:
                CommandRouter.m(target.x);
                return;
            case 1:
                CommandRouter.n(target.x, (IncomingPacket)args[0]);
                return;
            default:
                CommandRouter router = target.x;
                // An empty argument array passes null to q instead of throwing; a non-String first
                // argument throws ClassCastException.
                String message = args.length > 0 ? (String)args[0] : null;
                Logger logger = CommandRouter.f0;
                router.q(message);
                return;
        }
    }
}
