/*
 * Builds and logs one SubscriptionFunnelEvent per trackEvent call, stamped with per-instance
 * session data. That data is a random screen id, a running event counter, the elapsed time since
 * construction and a remote-config version read once. The launch source and flow type start empty
 * and must be set before trackEvent runs, or the reads there throw.
 */
package com.elvino.math;

import com.android.billingclient.api.Purchase;
import com.elvino.math.data.model.common.analylics.billing.SbsEvent;
import com.elvino.math.data.model.common.analylics.billing.SbsScreenLaunchSource;
import com.elvino.math.data.model.common.analylics.billing.SubscriptionFlowType;
import com.elvino.math.data.model.common.analylics.billing.SubscriptionFunnelEvent;
import com.elvino.math.data.model.main.billing.SubscriptionItem;
import com.elvino.math.data.model.utils.storage.PriceConfig;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class SubscriptionFunnelTracker implements AnalyticsUseCase {
    public final AnalyticsManager analytics;
    public final AtomicInteger eventCounter;
    public final AtomicReference launchSource;
    public final AtomicReference flowType;
    public final AtomicReference screenId;
    public final AtomicLong startTime;
    public final int configVersion;
    public final FirebaseRemoteConfigRepository billingConfig;

    public SubscriptionFunnelTracker(AnalyticsManager analytics, FirebaseRemoteConfigRepository billingConfig) {

        this.analytics = analytics;
        this.billingConfig = billingConfig;
        // Each tracker instance gets its own random id, which tags every event it logs.
        this.screenId = new AtomicReference(CommonUtils2.INSTANCE.randomUuid());
        this.eventCounter = new AtomicInteger(0);
        // Sets the reference point for the elapsed-time field of each event.
        this.startTime = new AtomicLong(System.currentTimeMillis());
        this.launchSource = new AtomicReference();
        this.flowType = new AtomicReference();
        // The config version is read once here, so later remote-config changes do not reach events
        // from this instance.
        this.configVersion = ((AIChatConfigProvider) billingConfig).getConfigVersion();

    }

    public final void trackEvent(SbsEvent event, String reason, SubscriptionItem selectedProduct, Purchase purchase) {

        Intrinsics.checkNotNullParameter(event, "event");
        PriceConfig priceConfig = null;
        // A price config is looked up only when a product with a non-null id is given. Otherwise
        // the event carries null.
        if (selectedProduct != null) {
            String productId = selectedProduct.getProductId();
            if (productId != null) {
                priceConfig = ((AIChatConfigProvider) this.billingConfig).getPriceConfig(productId);
            }
        }
        // flowType is never set in this constructor, so calling get() on an unset reference throws
        // NullPointerException.
        String flowName = ((SubscriptionFlowType) this.flowType.get()).getFlowName();
        Object obj = this.launchSource.get();
        // Throws NullPointerException if the launch source was never set.
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        SbsScreenLaunchSource sbsScreenLaunchSource = (SbsScreenLaunchSource) obj;
        Object obj2 = this.screenId.get();
        Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
        // getAndIncrement numbers events 0, 1, 2, and so on. The elapsed value is wall-clock
        // milliseconds, so a tracker built at time 1000 that logs at time 4500 reports 3500.
        this.analytics.logEvent(new SubscriptionFunnelEvent(flowName, event, sbsScreenLaunchSource, (String) obj2, this.eventCounter.getAndIncrement(), System.currentTimeMillis() - this.startTime.get(), this.configVersion, reason, selectedProduct, purchase, priceConfig));


    }
}
