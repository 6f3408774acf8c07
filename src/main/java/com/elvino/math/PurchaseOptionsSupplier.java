/*
 * Supplies purchase item lists or yes/no answers on demand, chosen by the kind fixed at
 * construction. invoke sends kinds 1 and 2 to evaluate, which reads the given UserPreferences.
 * Every other kind goes to listItems, which returns fixed item lists.
 */
package com.elvino.math;

import com.elvino.math.data.model.main.billing.CoinsPurchaseItem;
import com.elvino.math.data.model.main.billing.SubscriptionItem;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PurchaseOptionsSupplier extends Lambda implements Function0 {
    public final int kind;
    public final UserPreferences source;

    public PurchaseOptionsSupplier(UserPreferences userPreferences, int i) {
        super(0);
        this.kind = i;
        this.source = userPreferences;
    }

    /**
     * Kind 1 is true unless the user has a profile without a fake ticket id, or aiTarget is TRUE.
     * Example: ticket null and profile set gives false; ticket set with aiTarget FALSE gives true.
     * Every other kind is false for a subscriber. Otherwise it is true when a profile exists whose
     * email is not awaiting confirmation, or when aiTarget passes CommonUtils2.booleanOrDefault
     * with default false.
     */
    public final Boolean evaluate() {
        boolean z = true;
        int i = this.kind;
        UserPreferences userPreferences = this.source;
        switch (i) {
            case 1:
                // Parses as ((ticket null && profile set) || Intrinsics.areEqual(...)) ? false : z; z is always
                // true.
                return userPreferences.getFakeTicketId2() == null && userPreferences.getProfile2() != null
                        || Intrinsics.areEqual(userPreferences.getAiTarget(), Boolean.TRUE) ? false : z;
            default:
                if (userPreferences.hasSubscription()) {
                    return false;
                }
                if (userPreferences.getProfile2() == null || userPreferences.isEmailAwaitsConfirmation2()) {
                    if (!CommonUtils2.INSTANCE.booleanOrDefault(userPreferences.getAiTarget(), false)) {
                        return false;
                    }
                }
                return true;
        }
    }

    /**
     * Kinds 1 and 2 share evaluate, which branches on kind itself. Kinds 3 and above reach
     * listItems and get the subscriptions there, because only kind 0 selects the coin packs.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return listItems();
            case 1:
                return evaluate();
            case 2:
                return evaluate();
            default:
                return listItems();
        }
    }

    // Kind 0 lists the coin packs, every other kind the subscriptions
    public final List listItems() {
        int i = this.kind;
        switch (i) {
            case 0:
                return CollectionsKt.listOf(new CoinsPurchaseItem[]{CoinsPurchaseItem.Coin1.INSTANCE,
                        CoinsPurchaseItem.Coin3.INSTANCE, CoinsPurchaseItem.Coin5.INSTANCE,
                        CoinsPurchaseItem.Coin7.INSTANCE, CoinsPurchaseItem.Coin10.INSTANCE,
                        CoinsPurchaseItem.Coin20.INSTANCE, CoinsPurchaseItem.Coin40.INSTANCE,
                        CoinsPurchaseItem.Coin60.INSTANCE, CoinsPurchaseItem.Coin120.INSTANCE});
            default:
                return CollectionsKt.listOf(new SubscriptionItem[]{SubscriptionItem.WeekTrialSubscriptionTest10Usd.INSTANCE,
                        SubscriptionItem.WeekNoTrialSubscriptionTest10Usd.INSTANCE,
                        SubscriptionItem.WeekTrialSubscriptionTest5Usd.INSTANCE,
                        SubscriptionItem.WeekNoTrialSubscriptionTest5Usd.INSTANCE,
                        SubscriptionItem.WeekNoTrialSubscriptionHighPrice15Usd.INSTANCE,
                        SubscriptionItem.WeekTrialSubscriptionHighPrice15Usd.INSTANCE,
                        SubscriptionItem.ThreeMonthsSubscription.INSTANCE,
                        SubscriptionItem.YearSubscription.INSTANCE});
        }
    }
}
