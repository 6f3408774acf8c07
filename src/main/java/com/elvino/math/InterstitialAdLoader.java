package com.elvino.math;

import android.content.Context;

import com.elvino.math.data.model.common.analylics.ads.AdvertisingEvent;
import com.elvino.math.data.model.main.autosolver.ads.AdConfigItem;
import com.elvino.math.data.model.main.autosolver.ads.AdError;
import com.elvino.math.data.model.main.autosolver.ads.AdType;
import com.elvino.math.data.model.main.autosolver.ads.AdWrapper;
import com.elvino.math.data.model.main.autosolver.ads.InterstitialWrapper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Loads one interstitial per call and suspends the caller until {@link InterstitialLoadCallback}
 * resumes it. The loaded ad carries its full-screen callback (onShown / onDismissed) and its
 * paid-event listener.
 */
public final class InterstitialAdLoader extends BaseAdLoader {
    public final Context context;
    public final AdType[] supportedTypes = {AdType.Interstitial};

    public InterstitialAdLoader(Context context, AnalyticsManager analyticsManager) {
        super(context, analyticsManager);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        this.context = context;
    }

    @Override
    public final AdType[] getSupportedTypes() {
        return this.supportedTypes;
    }

    @Override
    public final Object load(AdConfigItem item, Function0<Unit> onShown, Function0<Unit> onDismissed, Continuation<? super AdWrapper> completion) {
        CancellableContinuationImpl<AdWrapper> continuation = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(completion), 1);
        continuation.initCancellability();
        try {
            AdFullScreenCallback fullScreenCallback = new AdFullScreenCallback(onShown, this, item, onDismissed);
            PaidEventTracker paidEventTracker = new PaidEventTracker(this, item);
            InterstitialAd.load(this.context, item.getPlacementId(), new AdRequest.Builder().build(),
                    new InterstitialLoadCallback(fullScreenCallback, paidEventTracker, this, item, continuation));
            // Request is reported once load returns, as the banner and native loaders do.
            trackEvent(AdvertisingEvent.Action.Request, item, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            String message = ErrorLogger.describeThrowable(false, e);
            trackEvent(AdvertisingEvent.Action.Fail, item, null, message);
            continuation.resumeWith(new InterstitialWrapper(new AdError(0, message)));
        }
        return continuation.getResult();
    }
}
