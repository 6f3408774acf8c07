/*
 * Coroutine body with two arguments that hands the camera view's preview object from the
 * fragment's binding to the fragment's view model. invoke first builds a fresh copy through
 * create, bound to the new continuation, and then runs invokeSuspend on it once. The body never
 * suspends, so it returns Unit directly instead of the suspend marker.
 */
package com.elvino.math;

import com.elvino.math.ui.camera.CameraFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CameraPreviewSuspendLambda extends SuspendLambda implements Function2 {
    public final ScopeOwner scopeOwner;
    public final CameraFragment fragment;

    public CameraPreviewSuspendLambda(ScopeOwner scopeOwner, Continuation continuation, CameraFragment cameraFragment) {
        super(2, continuation);
        this.scopeOwner = scopeOwner;
        this.fragment = cameraFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CameraPreviewSuspendLambda(this.scopeOwner, continuation, this.fragment);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but not kept, because create reuses the owner and fragment
        // captured at construction.
        return ((CameraPreviewSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed result carries a failure, this rethrows it, so a failed start never
        // reaches the preview hand-off.
        ResultKt.throwOnFailure(obj);
        LifecycleSupport.getLifecycleScope(this.scopeOwner);
        CameraFragment cameraFragment = this.fragment;
        cameraFragment.getViewModel().setPreview(cameraFragment.getBinding().cameraView.getPreview());
        return Unit.INSTANCE;
    }
}
