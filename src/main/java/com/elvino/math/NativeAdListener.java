package com.elvino.math;

import com.elvino.math.data.model.main.autosolver.ads.NativeWrapper;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Resumes the coroutine waiting in {@link NativeAdLoader#load} with the loaded native ad. Failures
 * reach the waiting coroutine through {@link AdEventListener} instead.
 */
public final class NativeAdListener implements NativeAd.OnNativeAdLoadedListener {

    public final CancellableContinuation continuation;

    public NativeAdListener(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        this.continuation.resumeWith(new NativeWrapper(nativeAd));
    }
}
