/*
 * Flow-style operator that collects its upstream through a ChatCollector. That collector wraps the
 * downstream collector and the chat view model. kind chooses which ChatCollector variant is built,
 * and the upstream's suspension or completion is passed back to the caller.
 */
package com.elvino.math;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.elvino.math.ui.chat.ChatFragmentVMNew;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ChatFragmentFlowCollector implements DispatcherContext {
    public final int kind;
    public final DispatcherContext upstream;
    public final ChatFragmentVMNew viewModel;

    public ChatFragmentFlowCollector(DispatcherContext upstream, ChatFragmentVMNew viewModel, int kind) {
        this.kind = kind;
        this.upstream = upstream;
        this.viewModel = viewModel;
    }

    @Override
    public final Object collect(ContinuationHandler collector, Continuation continuation) {
        int kind = this.kind;
        DispatcherContext upstream = this.upstream;
        ChatFragmentVMNew viewModel = this.viewModel;
        // kind 0 builds ChatCollector variant 0. Every other kind value builds variant 1.
        switch (kind) {
            case 0: {
                Object result = upstream.collect(new ChatCollector(collector, viewModel, 0), continuation);
                // A suspending upstream returns COROUTINE_SUSPENDED, which is passed back so the
                // caller suspends too. Any other completion value is reported as Unit instead.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                Object result = upstream.collect(new ChatCollector(collector, viewModel, 1), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
