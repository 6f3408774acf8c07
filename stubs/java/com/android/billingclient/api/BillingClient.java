// Compile-time stand-in for Google Play Billing Library (com.android.billingclient:billing), which the
// registry does not serve. It answers "unpaid": no purchases, queries return empty, a purchase flow cannot
// complete (BILLING_UNAVAILABLE). Only a test's own calls (BillingClient.setTestProducts, completeTestPurchase,
// resetTest) may offer a product or complete a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in client: the Play Store is never reachable, so setup ends with BILLING_UNAVAILABLE, isReady() stays
 * false, every query answers that code with an empty list, and a purchase flow cannot start. Only after a
 * test's own setTestProducts call does the store connect: product queries answer the products it placed, and a
 * purchase flow for one of them waits for the test's completeTestPurchase. Purchase queries always answer empty.
 */
public final class BillingClient {

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {}
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
        public static final int NETWORK_ERROR = 12;

        private BillingResponseCode() {}
    }

    private static BillingResult unavailable() {
        return BillingResult.newBuilder()
                .setResponseCode(BillingResponseCode.BILLING_UNAVAILABLE)
                .setDebugMessage("Google Play Billing is not available in this build.")
                .build();
    }

    private static BillingResult ok() {
        return BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build();
    }

    // ---- coins slice: a test's own store offer and its own completion of a purchase ----
    // Without these calls nothing changes: the store stays unreachable and nothing can be bought. Products a
    // test placed (setTestProducts) also make the store connect; a purchase flow for one of them opens the
    // "sheet" and waits; only completeTestPurchase (a test's call) ends it with a purchase, whose token
    // consume/acknowledge then accept. resetTest() puts the store back as it was.

    private static final List<String> completedTokens = new ArrayList<>();
    private static BillingClient sheetClient;
    private static String sheetProductId;

    private static synchronized boolean hasTestProducts() {
        return !testProducts.isEmpty();
    }

    private static synchronized boolean openTestSheet(BillingClient client, BillingFlowParams params) {
        ProductDetails details = params.getProductDetailsParamsList().get(0).getProductDetails();
        if (!testProducts.contains(details)) return false;
        sheetClient = client;
        sheetProductId = details.getProductId();
        return true;
    }

    /** Test hook: the product whose purchase sheet is open, or null. */
    public static synchronized String openTestSheetProductId() {
        return sheetProductId;
    }

    /**
     * Test hook: the open sheet ends with [purchase] bought (OK to the app's PurchasesUpdatedListener,
     * on the main thread).
     */
    public static void completeTestPurchase(Purchase purchase) {
        BillingClient client;
        synchronized (BillingClient.class) {
            client = sheetClient;
            if (client == null) throw new IllegalStateException("No purchase sheet is open.");
            sheetClient = null;
            sheetProductId = null;
            completedTokens.add(purchase.getPurchaseToken());
        }
        client.report(ok(), Collections.singletonList(purchase));
    }

    /** The outcome of a purchase flow goes to the app's PurchasesUpdatedListener on the main thread. */
    private void report(BillingResult result, List<Purchase> purchases) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(result, purchases));
    }

    private static synchronized boolean isTestCompleted(String token) {
        return completedTokens.contains(token);
    }

    /** Test hook: the store unreachable again, with no products, purchases or open sheet. */
    public static synchronized void resetTest() {
        testProducts.clear();
        completedTokens.clear();
        sheetClient = null;
        sheetProductId = null;
    }

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) { this.listener = listener; }

    public static Builder newBuilder(Context context) { return new Builder(); }

    public boolean isReady() { return hasTestProducts(); }

    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(hasTestProducts() ? ok() : unavailable());
    }

    public void endConnection() {}

    /**
     * A purchase flow cannot start: the listener is called with BILLING_UNAVAILABLE, never with a
     * purchase, unless a test placed the product (its sheet then waits for completeTestPurchase).
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (openTestSheet(this, params)) return ok();
        report(unavailable(), null);
        return unavailable();
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
        List<ProductDetails> products = testProducts(params);
        l.onProductDetailsResponse(products.isEmpty() ? unavailable() : ok(), products);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
        l.onQueryPurchasesResponse(unavailable(), new ArrayList<>());
    }

    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener l) {
        l.onPurchaseHistoryResponse(unavailable(), new ArrayList<>());
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
        l.onAcknowledgePurchaseResponse(isTestCompleted(params.getPurchaseToken()) ? ok() : unavailable());
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) {
        l.onConsumeResponse(isTestCompleted(params.getPurchaseToken()) ? ok() : unavailable(), params.getPurchaseToken());
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) { this.listener = listener; return this; }

        public Builder enablePendingPurchases() { return this; }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    private static final List<ProductDetails> testProducts = new ArrayList<>();

    /** Test hook: only a test's own call may place products; product queries then return those asked for. */
    public static synchronized void setTestProducts(List<ProductDetails> products) {
        testProducts.clear();
        if (products != null) testProducts.addAll(products);
    }

    private static synchronized List<ProductDetails> testProducts(QueryProductDetailsParams params) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product asked : params.getProductList()) {
            for (ProductDetails p : testProducts) {
                if (p.getProductId().equals(asked.getProductId()) && p.getProductType().equals(asked.getProductType())) found.add(p);
            }
        }
        return found;
    }
}
