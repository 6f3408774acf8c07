// Compile-time stand-in for Google Play Billing Library (com.android.billingclient:billing), which the
// registry does not serve. It answers "unpaid": no purchases, queries return empty, a purchase flow cannot
// complete (BILLING_UNAVAILABLE). Only a test's own calls (BillingClient.setTestProducts, completeTestPurchase,
// resetTest) may offer a product or complete a purchase.
package com.android.billingclient.api;

import java.util.List;

/** Product details; the stand-in returns only those a test placed (BillingClient.setTestProducts). */
public final class ProductDetails {
    /**
     * No equals is overridden, so BillingClient's contains check matches only the very instance a
     * test placed. The library's class instead compares by the product's data.
     */
    private final String productId;
    private final String productType;
    private final String title;
    private final String description;
    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    ProductDetails(String productId, String productType, String title, String description,
                   OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails,
                   List<SubscriptionOfferDetails> subscriptionOfferDetails) {
        this.productId = productId;
        this.productType = productType;
        this.title = title;
        this.description = description;
        this.oneTimePurchaseOfferDetails = oneTimePurchaseOfferDetails;
        this.subscriptionOfferDetails = subscriptionOfferDetails;
    }

    public String getProductId() { return productId; }

    public String getProductType() { return productType; }

    public String getTitle() { return title; }

    public String getDescription() { return description; }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() { return oneTimePurchaseOfferDetails; }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() { return subscriptionOfferDetails; }

    /** Test hook: a subscription with one offer of one paid phase, for BillingClient.setTestProducts. */
    public static ProductDetails testSubscription(String productId, String title, String offerToken,
                                                  String formattedPrice, long priceAmountMicros,
                                                  String priceCurrencyCode, String billingPeriod) {
        PricingPhase phase = new PricingPhase(formattedPrice, priceAmountMicros, priceCurrencyCode, billingPeriod);
        SubscriptionOfferDetails offer = new SubscriptionOfferDetails(offerToken, new PricingPhases(java.util.Collections.singletonList(phase)));
        return new ProductDetails(productId, BillingClient.ProductType.SUBS, title, title, null, java.util.Collections.singletonList(offer));
    }

    public static final class OneTimePurchaseOfferDetails {
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;
        private final String offerToken;

        OneTimePurchaseOfferDetails(String formattedPrice, long priceAmountMicros, String priceCurrencyCode, String offerToken) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
            this.offerToken = offerToken;
        }

        public String getOfferToken() { return offerToken; }

        public String getFormattedPrice() { return formattedPrice; }

        public long getPriceAmountMicros() { return priceAmountMicros; }

        public String getPriceCurrencyCode() { return priceCurrencyCode; }
    }

    /**
     * Unlike the library's offer, this one has no base plan id, offer id or offer tags.
     */
    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerToken, PricingPhases pricingPhases) {
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }

        public String getOfferToken() { return offerToken; }

        public PricingPhases getPricingPhases() { return pricingPhases; }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) { this.pricingPhaseList = pricingPhaseList; }

        public List<PricingPhase> getPricingPhaseList() { return pricingPhaseList; }
    }

    /**
     * Unlike the library's phase, this one has no billing cycle count or recurrence mode.
     */
    public static final class PricingPhase {
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;
        private final String billingPeriod;

        PricingPhase(String formattedPrice, long priceAmountMicros, String priceCurrencyCode, String billingPeriod) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
            this.billingPeriod = billingPeriod;
        }

        public String getFormattedPrice() { return formattedPrice; }

        public long getPriceAmountMicros() { return priceAmountMicros; }

        public String getPriceCurrencyCode() { return priceCurrencyCode; }

        public String getBillingPeriod() { return billingPeriod; }
    }

    /** Test hook (coins slice): a one-time product that a test's own store offer lists (BillingClient.setTestProducts). */
    public static ProductDetails testInApp(String productId, String title, String formattedPrice, long priceMicros, String currency) {
        // The offer token is the product id with an "offer-" prefix. The library's token comes
        // from store data.
        return new ProductDetails(productId, BillingClient.ProductType.INAPP, title, title,
                new OneTimePurchaseOfferDetails(formattedPrice, priceMicros, currency, "offer-" + productId), null);
    }
}
