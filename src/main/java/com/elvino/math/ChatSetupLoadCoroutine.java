/*
 * Coroutine that takes a fragment's arguments Bundle, reads an optional AIChatSetup stored under
 * "chat_setup" and reports its id to the view model as an InputAction. create rebuilds the lambda
 * with the same bundle and view model, and invokeSuspend does all its work without suspending.
 */
package com.elvino.math;

import android.os.Build;
import android.os.Bundle;

import com.elvino.math.ui.ai_chat.AIChatFragmentVM;
import com.elvino.math.ui.ai_chat.models.AIChatSetup;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ChatSetupLoadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Bundle arguments;
    public final AIChatFragmentVM viewModel;

    public ChatSetupLoadCoroutine(Bundle bundle, AIChatFragmentVM viewModel, Continuation continuation) {
        super(2, continuation);
        this.arguments = bundle;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ChatSetupLoadCoroutine(this.arguments, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ChatSetupLoadCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Integer setupId = null;
        Bundle bundle = this.arguments;
        if (bundle != null) {
            Object parcelable = null;
            try {
                // From API 33 the typed getParcelable overload is used. Older levels use the
                // untyped overload and rely on the cast below.
                parcelable = Build.VERSION.SDK_INT >= 33 ? bundle.getParcelable("chat_setup", AIChatSetup.class) : bundle.getParcelable("chat_setup");
            } catch (Throwable error) {
                // An unreadable setup leaves the id unset.
            }
            AIChatSetup aIChatSetup = (AIChatSetup) parcelable;
            if (aIChatSetup != null) {
                setupId = new Integer(aIChatSetup.getId());
            }
        }
        // onAction is always called exactly once. The id is null when the bundle is null, when the
        // key is absent, or when reading it throws.
        this.viewModel.onAction(new InputAction(setupId));
        return Unit.INSTANCE;
    }
}
