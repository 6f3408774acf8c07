/*
 * Bridges the ads SDK's AdListener callbacks into a suspended banner load. Each callback forwards
 * its action to the loader's trackEvent together with the placement config. The load outcome then
 * resumes the waiting continuation with a BannerWrapper, holding either the AdView or an AdError
 * built from the SDK's code and message.
 */
package com.elvino.math;

import com.elvino.math.data.model.common.analylics.ads.AdvertisingEvent;
import com.elvino.math.data.model.main.autosolver.ads.AdConfigItem;
import com.elvino.math.data.model.main.autosolver.ads.AdError;
import com.elvino.math.data.model.main.autosolver.ads.BannerWrapper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Reports a banner's lifecycle callbacks as analytics events and resumes the coroutine waiting in
 * {@link BannerAdLoader#load}: with the banner view once it loads, with the SDK error otherwise.
 */
public final class BannerAdListener extends AdListener {

    public final BannerAdLoader tracker;
    public final AdConfigItem adConfig;
    public final CancellableContinuation continuation;
    /**
     * This is the same banner view that is handed back on a successful load.
     */
    public final AdView adView;

    public BannerAdListener(BannerAdLoader bannerAdLoader, AdConfigItem adConfigItem, CancellableContinuation continuation, AdView adView) {
        this.tracker = bannerAdLoader;
        this.adConfig = adConfigItem;
        this.continuation = continuation;
        this.adView = adView;
    }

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
        // A continuation that is cancelled or already resumed is not active, so a late or repeated
        // callback is tracked but does not resume it.
        if (this.continuation.isActive()) {
            this.continuation.resumeWith(new BannerWrapper(this.adView));
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "error");
        super.onAdFailedToLoad(loadAdError);
        // The SDK's error code and message are sent to analytics and are also put into the AdError
        // returned to the caller.
        this.tracker.trackEvent(AdvertisingEvent.Action.Fail, this.adConfig, Integer.valueOf(loadAdError.getCode()), loadAdError.getMessage());
        if (this.continuation.isActive()) {
            this.continuation.resumeWith(new BannerWrapper(new AdError(Integer.valueOf(loadAdError.getCode()), loadAdError.getMessage())));
        }
    }
}
