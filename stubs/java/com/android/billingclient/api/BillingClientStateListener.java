// Compile-time stand-in for Google Play Billing Library (com.android.billingclient:billing), which the
// registry does not serve. It answers "unpaid": no purchases, queries return empty, a purchase flow cannot
// complete (BILLING_UNAVAILABLE). Only a test's own calls (BillingClient.setTestProducts, completeTestPurchase,
// resetTest) may offer a product or complete a purchase.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
