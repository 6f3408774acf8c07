/*
 * Coroutine body that decodes the image at a content URI into an immutable ARGB_8888 bitmap. It
 * uses ImageDecoder on API 28 and up and MediaStore's getBitmap below that. Any exception is sent
 * to the error logger and the result becomes null, so callers must treat null as failure. invoke
 * builds a fresh copy bound to the new continuation and runs it once; the body never suspends.
 */
package com.elvino.math;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UriBitmapLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final FileUriProvider context;

    public final Uri uri;

    public UriBitmapLoader(FileUriProvider fileUriProvider, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.context = fileUriProvider;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UriBitmapLoader(this.context, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UriBitmapLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried into the resume is rethrown before any decoding starts.
        ResultKt.throwOnFailure(obj);
        int sdkInt;
        try {
            sdkInt = Build.VERSION.SDK_INT;
        } catch (Exception e) {
            ErrorLogger.logger.error(e);
            return null;
        }
        Uri uri = this.uri;
        FileUriProvider fileUriProvider = this.context;
        try {
            // The copy turns whatever config the decoder produced into a software ARGB_8888 bitmap
            // marked immutable. The decoded original is not recycled here.
            return (sdkInt >= 28
                    ? ImageDecoder.decodeBitmap(ImageDecoder.createSource(fileUriProvider.context.getContentResolver(), uri))
                    : MediaStore.Images.Media.getBitmap(fileUriProvider.context.getContentResolver(), uri))
                    .copy(Bitmap.Config.ARGB_8888, false);
        } catch (Exception e2) {
            ErrorLogger.logger.error(e2);
            return null;
        }
    }
}
