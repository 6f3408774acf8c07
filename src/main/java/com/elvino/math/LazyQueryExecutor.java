/*
 * Deferred query. execute casts the holder's store to QueryStore and runs a QueryCallable built
 * from the store, the stored arguments and the kind. kind 0 expects a Boolean result, and any
 * other kind expects an Iterable.
 */
package com.elvino.math;

public final class LazyQueryExecutor implements Executable {
    public final int kind;
    public final StateHolder holder;
    public final QueryArgs argument;

    public LazyQueryExecutor(StateHolder holder, QueryArgs argument, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.argument = argument;
    }

    @Override
    public final Object execute() {
        int kind = this.kind;
        QueryArgs argument = this.argument;
        StateHolder holder = this.holder;

        switch (kind) {
            case 0: {
                QueryStore store = (QueryStore) holder.store;
                // The cast and unboxing throw if the store returns null or a non-Boolean for this
                // kind.
                return ((Boolean) store.runQuery(new QueryCallable(store, argument, 0))).booleanValue();
            }
            default: {
                QueryStore store = (QueryStore) holder.store;
                return (Iterable) store.runQuery(new QueryCallable(store, argument, 1));
            }
        }
    }
}
