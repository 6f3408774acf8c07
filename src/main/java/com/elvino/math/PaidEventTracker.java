/*
 * Reports ad paid events to an analytics reporter together with the ad configuration that was
 * supplied when the listener was built.
 */
package com.elvino.math;

import com.elvino.math.data.model.common.analylics.ads.AdvertisingEvent;
import com.elvino.math.data.model.main.autosolver.ads.AdConfigItem;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import kotlin.jvm.internal.Intrinsics;

public final class PaidEventTracker implements OnPaidEventListener {

    public final AdEventReporter reporter;
    public final AdConfigItem config;

    public PaidEventTracker(AdEventReporter adReporter, AdConfigItem config) {
        this.reporter = adReporter;
        this.config = config;
    }

    @Override
    public final void onPaidEvent(final AdValue adValue) {
        // The AdValue is only null-checked; none of its amounts reach the report.
        Intrinsics.checkNotNullParameter(adValue, "it");
        // Records the event under the Click action for the stored config, passing null for the
        // last two arguments.
        reporter.trackEvent(AdvertisingEvent.Action.Click, config, null, null);
    }
}
