/*
 * Suspend lambda that reacts to a boolean by dispatching a dialog action on the main activity.
 * create unboxes the value into a fresh instance, and invoke creates one and runs it at once.
 */
package com.elvino.math;

import com.elvino.math.ui.main_activity.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ThemeSwitchCollector extends SuspendLambda implements Function2 {
    public final MainActivity activity;
    public boolean enabled;

    public ThemeSwitchCollector(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ThemeSwitchCollector themeSwitchCollector = new ThemeSwitchCollector(this.activity, continuation);
        // Unboxing throws NullPointerException if the value is a null Boolean.
        themeSwitchCollector.enabled = ((Boolean) obj).booleanValue();
        return themeSwitchCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThemeSwitchCollector) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Never suspends. It dispatches MainActivityDialogAction 2 when enabled and 3 otherwise.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any action is dispatched.
        ResultKt.throwOnFailure(obj);
        boolean z = this.enabled;
        MainActivity mainActivity = this.activity;
        UiHelpers.dispatchAction(mainActivity, z ? new MainActivityDialogAction(mainActivity, 2) : new MainActivityDialogAction(mainActivity, 3));
        return Unit.INSTANCE;
    }
}
