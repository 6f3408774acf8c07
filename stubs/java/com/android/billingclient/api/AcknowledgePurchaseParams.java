// Compile-time stand-in for Google Play Billing Library (com.android.billingclient:billing), which the
// registry does not serve. It answers "unpaid": no purchases, queries return empty, a purchase flow cannot
// complete (BILLING_UNAVAILABLE). Only a test's own calls (BillingClient.setTestProducts, completeTestPurchase,
// resetTest) may offer a product or complete a purchase.
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    private final String purchaseToken;

    private AcknowledgePurchaseParams(String purchaseToken) { this.purchaseToken = purchaseToken; }

    public String getPurchaseToken() { return purchaseToken; }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private String purchaseToken;

        public Builder setPurchaseToken(String purchaseToken) { this.purchaseToken = purchaseToken; return this; }

        public AcknowledgePurchaseParams build() {
            if (purchaseToken == null) throw new IllegalArgumentException("Purchase token must be set");
            return new AcknowledgePurchaseParams(purchaseToken);
        }
    }
}
