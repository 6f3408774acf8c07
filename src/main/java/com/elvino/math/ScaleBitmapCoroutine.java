/*
 * Coroutine body that scales a bitmap to the display width while keeping its aspect ratio, and
 * falls back to the unscaled bitmap if scaling fails.
 */
package com.elvino.math;

import android.graphics.Bitmap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ScaleBitmapCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final MlKitTextScanner owner;
    public final Bitmap bitmap;

    public ScaleBitmapCoroutine(MlKitTextScanner mlKitTextScanner, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.owner = mlKitTextScanner;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScaleBitmapCoroutine(this.owner, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh coroutine bound to the given continuation and runs it
        // immediately.
        return ((ScaleBitmapCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Bitmap bitmap = this.bitmap;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure passed in as the resume value.
        ResultKt.throwOnFailure(obj);
        try {
            int i = this.owner.context.getResources().getDisplayMetrics().widthPixels;
            // For example, a 540x800 bitmap on a display 1080 pixels wide scales to height 1600;
            // integer division rounds down.
            int height = (bitmap.getHeight() * i) / bitmap.getWidth();
            Bitmap bitmap2 = this.bitmap;
            bitmap = Bitmap.createScaledBitmap(bitmap2, i, height, true);
        } catch (Exception e) {
            // Any exception, including division by zero for a zero-width bitmap, is logged, and
            // the original bitmap is returned.
            ErrorLogger.instance.logError(e);
        }
        return bitmap;
    }
}
