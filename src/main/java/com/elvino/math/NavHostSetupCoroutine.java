/*
 * Suspend body that hooks a NavHostFragment into the host activity's fragment manager and then
 * starts it. invokeSuspend runs straight through with no suspension point. It first passes a
 * FragmentCallback, built from the nav host and the top-level destination ids, to the activity
 * manager's b method. Next it builds a transaction object on that same manager from the enter and
 * exit animations, the nav_host_fragment container id and the nav host. Finally it launches
 * NavHostStartCoroutine in the nav host's own lifecycle scope.
 */
package com.elvino.math;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NavHostSetupCoroutine extends SuspendLambdaBase implements TwoArgFunction {
    public final LifecycleHost lifecycleHost;
    public final Fragment hostFragment;
    public final NavHostFragment navHostFragment;
    public final List topLevelDestinationIds;
    public final int enterAnim;
    public final int exitAnim;

    public NavHostSetupCoroutine(LifecycleHost lifecycleHost, Continuation continuation, Fragment hostFragment,
            NavHostFragment navHostFragment, List topLevelDestinationIds, int enterAnim, int exitAnim) {
        super(2, continuation);
        this.lifecycleHost = lifecycleHost;
        this.hostFragment = hostFragment;
        this.navHostFragment = navHostFragment;
        this.topLevelDestinationIds = topLevelDestinationIds;
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies every captured field into a new instance bound to the given continuation, so each
        // run gets its own coroutine state.
        return new NavHostSetupCoroutine(this.lifecycleHost, continuation, this.hostFragment, this.navHostFragment,
                this.topLevelDestinationIds, this.enterAnim, this.exitAnim);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance for this call and runs it at once, with Unit as the resumed
        // value.
        return ((NavHostSetupCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the incoming value is a failed Result, before any fragment work happens.
        ResultKt.throwOnFailure(obj);
        LifecycleScopes.getLifecycleScope(this.lifecycleHost);
        NavHostFragment navHostFragment = this.navHostFragment;
        FragmentCallback callback = new FragmentCallback(navHostFragment, this.topLevelDestinationIds);
        Fragment hostFragment = this.hostFragment;
        // The callback goes to the same activity-level manager that the transaction below is built
        // on.
        hostFragment.requireActivity().getSupportFragmentManager().b(callback);
        FragmentManager supportFragmentManager = hostFragment.requireActivity().getSupportFragmentManager();
        androidx.fragment.app.a transaction = new androidx.fragment.app.a(supportFragmentManager);
        transaction.d = this.enterAnim;
        transaction.e = this.exitAnim;
        transaction.f = 0;
        transaction.g = 0;
        transaction.f(R.id.nav_host_fragment, navHostFragment, null);
        transaction.o(navHostFragment);
        transaction.r = true;
        transaction.h();
        // The start coroutine is tied to the nav host's lifecycle scope, not to lifecycleHost, so
        // its lifetime follows the nav host.
        CoroutineLauncher.launch(LifecycleScopes.getLifecycleScope(navHostFragment), null, 0,
                new NavHostStartCoroutine(navHostFragment, null), 3);
        // Returns Unit directly, so the body completes on its first and only resumption.
        return Unit.INSTANCE;
    }
}
