package com.elvino.math;

import com.elvino.math.data.model.common.analylics.ads.AdvertisingEvent;
import com.elvino.math.data.model.main.autosolver.ads.AdConfigItem;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Relays full-screen ad events. Dismissal and impression are tracked. Showing only runs onShown,
 * with nothing tracked.
 */
public final class AdFullScreenCallback extends FullScreenContentCallback {
    public final AdAnalyticsTracker analytics;
    public final AdConfigItem adConfig;
    public final ZeroArgFunction onDismissed;
    public final ZeroArgFunction onShown;

    public AdFullScreenCallback(ZeroArgFunction onShown, AdAnalyticsTracker adAnalyticsTracker, AdConfigItem adConfigItem, ZeroArgFunction onDismissed) {
        super();
        this.onShown = onShown;
        this.analytics = adAnalyticsTracker;
        this.adConfig = adConfigItem;
        this.onDismissed = onDismissed;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // onDismissed runs before the dismiss event is tracked, so an exception here skips
        // tracking.
        this.onDismissed.invoke();
        this.analytics.track(AdvertisingEvent.Action.Dismiss, this.adConfig, null, null);
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        this.analytics.track(AdvertisingEvent.Action.Impression, this.adConfig, null, null);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        this.onShown.invoke();
    }
}
