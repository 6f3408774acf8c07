/*
 * Turns an interstitial ad load into the result of a waiting coroutine. On success it attaches the
 * stored full-screen and paid-event listeners to the ad, reports LoadSuccess through the event
 * reporter and resumes the continuation with a wrapper around the ad. On failure it reports Fail
 * with the error's code and message and resumes with a wrapper around an AdError built from the
 * same two values.
 */
package com.elvino.math;

import com.elvino.math.data.model.common.analylics.ads.AdvertisingEvent;
import com.elvino.math.data.model.main.autosolver.ads.AdConfigItem;
import com.elvino.math.data.model.main.autosolver.ads.AdError;
import com.elvino.math.data.model.main.autosolver.ads.InterstitialWrapper;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdEventReporter adEventTracker;
    public final AdConfigItem adConfig;
    public final CancellableContinuation continuation;
    public final OnPaidEventListener paidEventListener;
    public final AdFullScreenCallback fullScreenCallback;

    public InterstitialLoadCallback(AdFullScreenCallback fullScreenCallback, PaidEventTracker paidEventListener, AdEventReporter adEventTracker, AdConfigItem adConfig, CancellableContinuation continuation) {
        this.fullScreenCallback = fullScreenCallback;
        this.paidEventListener = paidEventListener;
        this.adEventTracker = adEventTracker;
        this.adConfig = adConfig;
        this.continuation = continuation;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "error");
        super.onAdFailedToLoad(loadAdError);
        AdvertisingEvent.Action action = AdvertisingEvent.Action.Fail;
        Integer valueOf = Integer.valueOf(loadAdError.getCode());
        String message = loadAdError.getMessage();
        AdEventReporter tracker = this.adEventTracker;
        tracker.trackEvent(action, this.adConfig, valueOf, message);
        // The wrapper is passed as the raw resume value, so the coroutine also resumes normally
        // here, and the caller tells failure apart by what the wrapper holds.
        this.continuation.resumeWith(new InterstitialWrapper(new AdError(Integer.valueOf(loadAdError.getCode()), loadAdError.getMessage())));
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "inter");
        super.onAdLoaded(interstitialAd);
        // The listeners are attached before resuming, so they are in place by the time the caller
        // gets the ad.
        interstitialAd.setFullScreenContentCallback(this.fullScreenCallback);
        interstitialAd.setOnPaidEventListener(this.paidEventListener);

        AdvertisingEvent.Action action = AdvertisingEvent.Action.LoadSuccess;
        AdEventReporter tracker = this.adEventTracker;
        tracker.trackEvent(action, this.adConfig, null, null);
        this.continuation.resumeWith(new InterstitialWrapper(interstitialAd));
    }
}
