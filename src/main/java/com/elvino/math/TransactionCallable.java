/*
 * A Callable that runs one prepared statement from AIChatMessageStore: deleteAction for kind 0,
 * updateAction for any other kind. Each path calls database.c() before the try, then the
 * statement's q() and database.q() inside it. The finally block calls database.l() and returns the
 * statement through i(c), so both run even when q() throws.
 */
package com.elvino.math;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TransactionCallable implements Callable {
    public final int kind;
    public final AIChatMessageStore owner;

    public TransactionCallable(AIChatMessageStore aIChatMessageStore, int i) {
        this.kind = i;
        this.owner = aIChatMessageStore;
    }

    // Runs the selected statement inside a database transaction.
    public final Unit execute() {
        switch (this.kind) {
            case 0:
                final AIChatMessageStore aIChatMessageStore = this.owner;
                u70 deleteStatement = aIChatMessageStore.deleteAction;
                final z88 c = deleteStatement.c();
                Unit unit = Unit.INSTANCE;
                aIChatMessageStore.database.c();
                try {
                    c.q();
                    aIChatMessageStore.database.q();
                    return unit;
                } finally {
                    // Runs whether or not c.q() succeeded, so the statement is always handed back
                    // to deleteStatement.
                    aIChatMessageStore.database.l();
                    deleteStatement.i(c);
                }
            default:
                AIChatMessageStore aIChatMessageStore2 = this.owner;
                u70 updateStatement = aIChatMessageStore2.updateAction;
                final z88 c2 = updateStatement.c();
                aIChatMessageStore2.database.c();
                try {
                    c2.q();
                    aIChatMessageStore2.database.q();
                    return Unit.INSTANCE;
                } finally {
                    aIChatMessageStore2.database.l();
                    updateStatement.i(c2);
                }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Both cases call execute; kind is read only there.
        switch (this.kind) {
            case 0:
                return execute();
            default:
                return execute();
        }
    }
}
