package com.elvino.math;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * invoke always builds a fresh instance through create with the given continuation and runs it at
 * once.
 */
public final class AddFragmentCoroutine extends ia8 implements l93 {
    public final tr4 scope;
    public final Fragment fragment;
    public final Class fragmentClass;
    public final Bundle arguments;

    public AddFragmentCoroutine(tr4 scope, Continuation continuation, Fragment fragment, Class cls, Bundle bundle) {
        super(2, continuation);
        this.scope = scope;
        this.fragment = fragment;
        this.fragmentClass = cls;
        this.arguments = bundle;
    }

    /**
     * Never suspends, so one call always finishes with Unit. A failed result is rethrown before
     * any fragment work.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        jn1 suspended = jn1.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        v1.I(this.scope);
        // The child manager ties the new fragment to this fragment rather than to its activity.
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        ls8.C(childFragmentManager, "getChildFragmentManager(...)");
        androidx.fragment.app.a transaction = new androidx.fragment.app.a(childFragmentManager);
        transaction.b(this.arguments, this.fragmentClass);
        transaction.d(null);
        transaction.h();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AddFragmentCoroutine) create((in1) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AddFragmentCoroutine(this.scope, continuation, this.fragment, this.fragmentClass, this.arguments);
    }
}
