/*
 * Loads a banner ad for one config item as a suspending call, bridging the listener-based Mobile
 * Ads AdView into a Kotlin cancellable continuation. load picks the banner size from the item
 * type, starts the request and tracks a Request event. The BannerAdListener it attaches is handed
 * the continuation and the view, so it can resume the caller when the load ends. If setup throws,
 * a Fail event is tracked and the continuation is resumed at once with an error-carrying
 * BannerWrapper.
 */
package com.elvino.math;

import android.content.Context;

import com.elvino.math.data.model.common.analylics.ads.AdvertisingEvent;
import com.elvino.math.data.model.main.autosolver.ads.AdConfigItem;
import com.elvino.math.data.model.main.autosolver.ads.AdError;
import com.elvino.math.data.model.main.autosolver.ads.AdType;
import com.elvino.math.data.model.main.autosolver.ads.AdWrapper;
import com.elvino.math.data.model.main.autosolver.ads.BannerWrapper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class BannerAdLoader extends BaseAdLoader {
    public final Context context;
    public final AdType[] supportedTypes;

    public BannerAdLoader(Context context, AnalyticsManager analyticsManager) {
        super(context, analyticsManager);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        this.context = context;
        // The two ad types this loader reports through getSupportedTypes.
        this.supportedTypes = new AdType[]{AdType.Banner, AdType.RectBanner};
    }

    @Override
    public final AdType[] getSupportedTypes() {
        return this.supportedTypes;
    }

    @Override
    public final Object load(AdConfigItem item, Function0<Unit> firstCallback, Function0<Unit> secondCallback, Continuation<? super AdWrapper> completion) {
        // Mode 1 makes the continuation cancellable, and intercepting the completion lets
        // resumption run on the caller's dispatcher.
        CancellableContinuationImpl<AdWrapper> continuation = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(completion), 1);
        continuation.initCancellability();
        // The cancellation handler does nothing, so the request that was already started is not
        // stopped.
        continuation.invokeOnCancellation(cause -> Unit.INSTANCE);
        try {
            String placementId = item.getPlacementId();
            AdSize size;
            // RectBanner maps to LARGE_BANNER, and every other type, including Banner, gets the
            // standard BANNER size.
            if (item.getType() == AdType.RectBanner) {
                size = AdSize.LARGE_BANNER;
            } else {
                size = AdSize.BANNER;
            }
            Intrinsics.checkNotNull(size);
            AdView view = new AdView(this.context);
            view.setAdUnitId(placementId);
            view.setAdSize(size);
            view.setAdListener(new BannerAdListener(this, item, continuation, view));
            view.loadAd(new AdRequest.Builder().build());
            this.trackEvent(AdvertisingEvent.Action.Request, item, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            String message = CommonUtils2.INSTANCE.describeThrowable(false, e);
            this.trackEvent(AdvertisingEvent.Action.Fail, item, null, message);
            Result.Companion companion = Result.Companion;
            // Resuming here, before getResult runs, makes getResult hand back this wrapper
            // directly instead of suspending. The error code is 0 and the message comes from
            // describeThrowable.
            continuation.resumeWith(new BannerWrapper(new AdError(new Integer(0), message)));
        }

        // This is either the AdWrapper that is already available or the COROUTINE_SUSPENDED marker
        // while the listener has not resumed yet, and the caller's state machine handles both.
        Object result = continuation.getResult();
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        return result;
    }
}
