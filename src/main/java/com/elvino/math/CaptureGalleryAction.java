/*
 * Coroutine body that draws a MathView into a bitmap and hands it to the fragment's gallery binder
 * for saving. create copies the captured view, fragment and event continuation into a fresh
 * instance for each launch, and invoke runs that instance at once. invokeSuspend does all its work
 * synchronously and never suspends.
 */
package com.elvino.math;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.elvino.katexview.MathView;
import com.elvino.math.ui.input.InputFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CaptureGalleryAction extends SuspendLambdaBase implements Lambda2 {
    public final MathView view;
    public final InputFragment fragment;
    public final Continuation createEvent;

    public CaptureGalleryAction(MathView mathView, InputFragment inputFragment, Continuation continuation, Continuation continuation2) {
        super(2, continuation2);
        view = mathView;
        fragment = inputFragment;
        createEvent = continuation;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CaptureGalleryAction(view, fragment, createEvent, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CaptureGalleryAction) create((CoroutineScopeHandle) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The bitmap uses the view's current width and height, so the view must already be laid
        // out; Bitmap.createBitmap rejects a width or height of zero.
        Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        RuntimeChecks.checkNotNullValue(createBitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(createBitmap);
        // -1 is opaque white as a color int, so transparent pixels of the view come out white in
        // the saved image.
        canvas.drawColor(-1);
        view.draw(canvas);
        GalleryBinder binder = fragment.binder;
        if (binder != null) {
            BitmapSaver.saveToGallery(binder, createBitmap, new SwitchLambda(createEvent, 29));
            return Unit.INSTANCE;
        }
        // A null binder means galleryUtils was never initialised, and throwUninitialized throws
        // here; the throw null after it is never reached.
        RuntimeChecks.throwUninitialized("galleryUtils");
        throw null;
    }
}
