/*
 * Coroutine body for collecting ContextMenuResult values. create builds a fresh instance bound to
 * the same view model for each emitted value, and invokeSuspend turns an action option into a
 * ChatEvent sent to that view model.
 */
package com.elvino.math;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.elvino.math.ui.chat.ChatFragmentVMNew;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ChatActionCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object latestValue;
    public final ChatFragmentVMNew viewModel;

    public ChatActionCollector(ChatFragmentVMNew chatFragmentVMNew, Continuation continuation) {
        super(2, continuation);
        this.viewModel = chatFragmentVMNew;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ChatActionCollector chatActionCollector = new ChatActionCollector(this.viewModel, continuation);
        chatActionCollector.latestValue = value;
        return chatActionCollector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The value is cast to ContextMenuResult, so any other emitted type throws
        // ClassCastException.
        return ((ChatActionCollector) create((ContextMenuResult) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure. Options that are not a
        // ContextMenuAction are ignored, and an action sends exactly one event carrying its id.
        ResultKt.throwOnFailure(result);
        MenuOption menuOption = ((ContextMenuResult) this.latestValue).option;
        if (menuOption instanceof ContextMenuAction) {
            this.viewModel.sendEvent(new ChatEvent(((ContextMenuAction) menuOption).id));
        }
        return Unit.INSTANCE;
    }
}
