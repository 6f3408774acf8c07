/*
 * Coroutine block launched from a CameraFragment. create copies the captured session and fragment
 * into a fresh instance, invoke builds one and runs it with Unit, and invokeSuspend rethrows a
 * failed result, calls v1.I with the session, then hands the camera view's preview to the
 * fragment's view model.
 */
package com.elvino.math;

import com.elvino.math.ui.camera.CameraFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CameraPreviewBinder extends ia8 implements l93 {
    public final tr4 $session;
    public final CameraFragment this$0;

    public CameraPreviewBinder(tr4 session, Continuation continuation, CameraFragment cameraFragment) {
        // Arity 2 matches invoke's two parameters, a scope and a continuation.
        super(2, continuation);
        this.$session = session;
        this.this$0 = cameraFragment;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new CameraPreviewBinder(this.$session, continuation, this.this$0);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((CameraPreviewBinder) create((in1) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        jn1 coroutineSingletons = jn1.COROUTINE_SUSPENDED;
        // A failed Result passed in is thrown here, before any camera work runs.
        ResultKt.throwOnFailure(obj);
        v1.I(this.$session);
        CameraFragment cameraFragment = this.this$0;
        // The binding is read when the block runs, not when it was created.
        cameraFragment.getViewModel().bindPreview(cameraFragment.getBinding().cameraView.getPreview());
        return Unit.INSTANCE;
    }
}
