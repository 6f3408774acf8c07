/*
 * A suspend block that applies a layout update from one value to another on a host's layout state,
 * clears that state's pending value, flushes the renderer, and notifies the node callback if one
 * is set. create copies the host and both values into a fresh instance bound to a new
 * continuation. invoke builds that instance and runs it at once.
 */
package com.elvino.math;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LayoutUpdateCoroutine extends SuspendBlock implements TwoArgFunction {
    public final AnimationHost host;
    public final int from;
    public final int to;

    public LayoutUpdateCoroutine(AnimationHost animationHost, int i, int i2, Continuation continuation) {
        super(2, continuation);
        this.host = animationHost;
        this.from = i;
        this.to = i2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LayoutUpdateCoroutine(this.host, this.from, this.to, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to ChannelScope, but the new instance never uses it.
        return ((LayoutUpdateCoroutine) create((ChannelScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before any layout state is touched.
        ResultKt.throwOnFailure(obj);
        AnimationHost animationHost = this.host;
        LayoutState layoutState = animationHost.layoutState;
        // Both branches do the same work, so the state's type does not change the outcome.
        switch (layoutState.type) {
            case 0:
                layoutState.update(this.from, this.to);
                layoutState.pending = null;
                break;
            default:
                layoutState.update(this.from, this.to);
                layoutState.pending = null;
                break;
        }
        animationHost.renderer.flush();
        NodeCallback nodeCallback = animationHost.callback;
        if (nodeCallback != null) {
            ((androidx.compose.ui.node.a) nodeCallback).j();
        }
        return Unit.INSTANCE;
    }
}
