/*
 * Relays a full-screen ad's lifecycle callbacks to the app. Showing the ad runs the onShown hook.
 * Dismissing it runs onDismissed and then logs a Dismiss event. An impression logs an Impression
 * event. Both events are tagged with the same ad configuration.
 */
package com.elvino.math;

import com.elvino.math.data.model.common.analylics.ads.AdvertisingEvent;
import com.elvino.math.data.model.main.autosolver.ads.AdConfigItem;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.functions.Function0;

public final class AdFullScreenCallback extends FullScreenContentCallback {
    public final AdEventReporter analytics;
    public final AdConfigItem adConfig;
    public final Function0 onDismissed;
    public final Function0 onShown;

    public AdFullScreenCallback(Function0 onShown, AdEventReporter adAnalyticsTracker, AdConfigItem adConfigItem, Function0 onDismissed) {
        super();
        this.onShown = onShown;
        this.analytics = adAnalyticsTracker;
        this.adConfig = adConfigItem;
        this.onDismissed = onDismissed;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // The dismiss hook runs before the event is logged, so an exception thrown by the hook
        // means the Dismiss event is never reported.
        this.onDismissed.invoke();
        this.analytics.trackEvent(AdvertisingEvent.Action.Dismiss, this.adConfig, null, null);
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        this.analytics.trackEvent(AdvertisingEvent.Action.Impression, this.adConfig, null, null);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        // Showing only runs the hook; no analytics event is sent for it.
        this.onShown.invoke();
    }
}
