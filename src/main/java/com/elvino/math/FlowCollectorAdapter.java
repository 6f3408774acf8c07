/*
 * Adapts one of two targets to a suspending value handler, chosen by kind. Kind 0 forwards each
 * value to an EventChannel's send. Any other kind forwards it to a PainterStateListener's
 * updateState. equals and hashCode do not look at kind or target directly. They compare the
 * function reference produced by getFunctionDelegate, so two adapters match when those references
 * are equal.
 */
package com.elvino.math;

import kotlin.Function;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FlowCollectorAdapter implements ContinuationHandler, FunctionDelegate {
    public final int kind;
    public final Object target;

    public FlowCollectorAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public Object handle(Object obj, Continuation continuation) {
        int i = kind;
        Object obj2 = target;
        switch (i) {
            case 0:
                Object send = ((EventChannel) obj2).send((PagingEventHandler) obj, continuation);
                // Returning COROUTINE_SUSPENDED unchanged tells the caller the send suspended; any
                // completed result is replaced by Unit.
                return send == CoroutineSingletons.COROUTINE_SUSPENDED ? send : Unit.INSTANCE;
            default:
                ((PainterStateListener) obj2).updateState((PainterState) obj);
                return Unit.INSTANCE;
        }
    }

    public final boolean equals(Object obj) {
        switch (kind) {
            case 0:
                // Both kinds use the same test: the other object must implement both interfaces
                // and expose an equal function delegate.
                if ((obj instanceof ContinuationHandler) && (obj instanceof FunctionDelegate)) {
                    return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionDelegate) obj).getFunctionDelegate());
                }
                return false;
            default:
                if ((obj instanceof ContinuationHandler) && (obj instanceof FunctionDelegate)) {
                    return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionDelegate) obj).getFunctionDelegate());
                }
                return false;
        }
    }

    public final int hashCode() {
        switch (kind) {
            case 0:
                return getFunctionDelegate().hashCode();
            default:
                return getFunctionDelegate().hashCode();
        }
    }

    @Override
    public final Function getFunctionDelegate() {
        int i = kind;
        Object obj = target;
        switch (i) {
            case 0:
                return new NoReceiverFunctionReference(2, (EventChannel) obj, EventChannel.class, "send",
                        "send(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
            default:
                return new StateListenerReference(2, (PainterStateListener) obj, PainterStateListener.class, "updateState",
                        "updateState(Lcoil/compose/AsyncImagePainter$State;)V", 4);
        }
    }
}
