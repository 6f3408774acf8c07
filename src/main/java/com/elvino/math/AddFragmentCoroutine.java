/*
 * Adds a new fragment of a given class, with given arguments, to a host fragment's child fragment
 * manager and puts that transaction on the back stack, run as a Kotlin suspend lambda. invoke
 * builds a fresh copy through create, which carries the four captured values over with the new
 * continuation, and then runs invokeSuspend straight away with Unit. The body has no suspension
 * point, so it finishes in one step and returns Unit.
 */
package com.elvino.math;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class AddFragmentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LifecycleOwner scope;
    public final Fragment fragment;
    public final Class fragmentClass;
    public final Bundle arguments;

    public AddFragmentCoroutine(LifecycleOwner scope, Continuation continuation, Fragment fragment, Class cls, Bundle bundle) {
        super(2, continuation);
        this.scope = scope;
        this.fragment = fragment;
        this.fragmentClass = cls;
        this.arguments = bundle;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value this coroutine was resumed with is a failure, so no transaction
        // starts after an error.
        ResultKt.throwOnFailure(result);
        LifecycleOwnerKt.getLifecycleScope(this.scope);
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // Passes the class rather than an instance, so the child manager creates the fragment and
        // hands it the bundle; the null tag means it can't later be looked up by tag.
        transaction.add(this.fragmentClass, this.arguments, null);
        // A null back stack name records an unnamed entry, so popping the back stack removes the
        // added fragment again.
        transaction.addToBackStack(null);
        transaction.commit();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AddFragmentCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AddFragmentCoroutine(this.scope, continuation, this.fragment, this.fragmentClass, this.arguments);
    }
}
