/*
 * Loads one native ad by turning the callback-based ad SDK into a suspend call. load wraps the
 * caller's continuation in a cancellable one and hands it to the native-ad and ad-event listeners.
 * It then starts the request and records a Request event. If building or starting the request
 * throws, the continuation is resumed at once with an error wrapper and a Fail event is recorded
 * instead.
 */
package com.elvino.math;

import android.content.Context;

import com.elvino.math.data.model.common.analylics.ads.AdvertisingEvent;
import com.elvino.math.data.model.main.autosolver.ads.AdConfigItem;
import com.elvino.math.data.model.main.autosolver.ads.AdError;
import com.elvino.math.data.model.main.autosolver.ads.AdType;
import com.elvino.math.data.model.main.autosolver.ads.AdWrapper;
import com.elvino.math.data.model.main.autosolver.ads.NativeWrapper;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class NativeAdLoader extends BaseAdLoader {

    public final Context context;
    /**
     * The only ad type this loader reports as supported.
     */
    public final AdType[] supportedAdTypes = {AdType.Native};

    public NativeAdLoader(Context context2, AnalyticsManager analyticsManager) {
        super(context2, analyticsManager);
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        this.context = context2;
    }

    @Override
    public final Object load(AdConfigItem adConfigItem, Function0<Unit> adConfigTarget, Function0<Unit> adConfigTarget2, Continuation<? super AdWrapper> continuation2) {
        // Same setup as suspendCancellableCoroutine: the intercepted continuation is wrapped, and
        // initCancellability runs before any listener gets a chance to resume it.
        CancellableContinuationImpl<AdWrapper> cancellableContinuation = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation2), 1);
        cancellableContinuation.initCancellability();
        cancellableContinuation.invokeOnCancellation(cause -> Unit.INSTANCE);
        try {
            String placementId = adConfigItem.getPlacementId();
            // Both listeners get the same continuation; the ad-event listener also receives this
            // loader and the config item.
            AdEventListener adEventListener = new AdEventListener(this, adConfigItem, cancellableContinuation);
            AdLoader build = new AdLoader.Builder(this.context, placementId).forNativeAd(new NativeAdListener(cancellableContinuation)).withAdListener(adEventListener).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
            Intrinsics.checkNotNullExpressionValue(build, "build(...)");
            build.loadAd(new AdRequest.Builder().build());
            // The Request event is recorded only after loadAd returns without throwing.
            trackEvent(AdvertisingEvent.Action.Request, adConfigItem, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            String str = ErrorLogger.describeThrowable(false, e);
            trackEvent(AdvertisingEvent.Action.Fail, adConfigItem, null, str);
            Result.Companion companion = Result.Companion;
            // A failure before the request is sent resumes the continuation synchronously with
            // error code 0 and the described throwable, so getResult below returns that wrapper
            // rather than a suspension marker.
            cancellableContinuation.resumeWith(new NativeWrapper(new AdError(new Integer(0), str)));
        }
        // The value from getResult() is returned unchanged. When it is COROUTINE_SUSPENDED, the caller
        // stays suspended until resumed.
        Object t = cancellableContinuation.getResult();
        Object coroutineSingletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        return t;
    }

    @Override
    public final AdType[] getSupportedTypes() {
        return this.supportedAdTypes;
    }
}
