/*
 * Adapts a chat view model into a one-argument function for UI callbacks: each call casts its
 * argument to ChatAction, rejects null, forwards it to the view model's onAction and returns Unit.
 */
package com.elvino.math;

import com.elvino.math.ui.ai_chat.AIChatFragmentVM;

import kotlin.Unit;

public final class AIChatActionHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public AIChatActionHandler(AIChatFragmentVM viewModel) {
        super(1, viewModel, AIChatFragmentVM.class, "pushAction", "pushAction(Lcom/elvino/math/ui/ai_chat/models/AIChatAction;)V", 0);
    }

    @Override
    public final Object invoke(Object action) {
        ChatAction p0 = (ChatAction) action;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p0, "p0");
        ((AIChatFragmentVM) this.receiver).onAction(p0);
        return Unit.INSTANCE;
    }
}
