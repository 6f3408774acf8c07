/*
 * Forwards Google Mobile Ads listener callbacks for one native ad request to the tracker as
 * analytics events, each tagged with the same ad configuration. Click, close, impression and
 * successful load only log an event. A failed load logs the error code and message, then resumes
 * the waiting coroutine with a NativeWrapper that holds an AdError, so the suspended loader gets a
 * result.
 */
package com.elvino.math;

import com.elvino.math.data.model.common.analylics.ads.AdvertisingEvent;
import com.elvino.math.data.model.main.autosolver.ads.AdConfigItem;
import com.elvino.math.data.model.main.autosolver.ads.AdError;
import com.elvino.math.data.model.main.autosolver.ads.NativeWrapper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;

public final class AdEventListener extends AdListener {

    /**
     * Receives every event this listener reports. Each call passes adConfig, and every callback
     * except the failure callback passes a null error code and message.
     */
    public final NativeAdLoader tracker;
    public final AdConfigItem adConfig;
    public final CancellableContinuation continuation;


    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        this.tracker.trackEvent(AdvertisingEvent.Action.Click, this.adConfig, null, null);
    }


    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        this.tracker.trackEvent(AdvertisingEvent.Action.Dismiss, this.adConfig, null, null);
    }


    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        this.tracker.trackEvent(AdvertisingEvent.Action.Impression, this.adConfig, null, null);
    }


    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        this.tracker.trackEvent(AdvertisingEvent.Action.LoadSuccess, this.adConfig, null, null);
    }


    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "error");
        super.onAdFailedToLoad(loadAdError);
        this.tracker.trackEvent(AdvertisingEvent.Action.Fail, this.adConfig, Integer.valueOf(loadAdError.getCode()), loadAdError.getMessage());
        // Among these callbacks, only this one resumes the continuation. onAdLoaded just records
        // its event.
        this.continuation.resumeWith(new NativeWrapper(new AdError(Integer.valueOf(loadAdError.getCode()), loadAdError.getMessage())));
    }

    public AdEventListener(NativeAdLoader nativeAdLoader, AdConfigItem adConfigItem, CancellableContinuation cancellableFontContinuation) {
        this.tracker = nativeAdLoader;
        this.adConfig = adConfigItem;
        this.continuation = cancellableFontContinuation;
    }
}
