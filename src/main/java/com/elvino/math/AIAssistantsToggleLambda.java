/*
 * Coroutine body that takes a Boolean and a continuation and sets a new assistants action in the
 * view model's toolbar state. invoke builds a fresh instance through create, bound to the same
 * view model and the given continuation, then runs invokeSuspend. invokeSuspend never suspends and
 * returns Unit once the state is written.
 */
package com.elvino.math;

import com.elvino.math.ui.ai_chat.ai_assistants.AIAssistantsFragmentVM;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AIAssistantsToggleLambda extends ia8 implements l93 {
    public final AIAssistantsFragmentVM viewModel;

    public AIAssistantsToggleLambda(AIAssistantsFragmentVM vm, Continuation continuation) {
        super(2, continuation);
        this.viewModel = vm;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AIAssistantsToggleLambda(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Continuation continuation = (Continuation) obj2;
        return ((AIAssistantsToggleLambda) create(Boolean.valueOf(booleanValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        jn1 coroutineSingletons = jn1.COROUTINE_SUSPENDED;
        // Rethrows any failure carried by the incoming result before the state is touched.
        ResultKt.throwOnFailure(obj);
        // An action is created only when viewModel.a.j() returns false; otherwise null is stored
        // in its place.
        AssistantsAction action = !viewModel.a.j() ? new AssistantsAction(viewModel, 0) : null;
        o38 uiState = viewModel.uiState;
        ToolbarState toolbarState = (ToolbarState) uiState.getValue();
        ToolbarState2 toolbarState2 = toolbarState.a;
        // Writes back a copy of the current state whose nested toolbar state carries the new
        // action, replacing the value read just above.
        uiState.setValue(ToolbarState.a(toolbarState, ToolbarState2.a(toolbarState2, null, null, null, null, action, 15), null, 62));
        return Unit.INSTANCE;
    }
}
