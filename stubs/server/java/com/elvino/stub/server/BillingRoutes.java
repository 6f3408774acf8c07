// Stand-in for the app's own backend (test use only): BillingApi. Billing stays unpaid here.
package com.elvino.stub.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import static com.elvino.stub.server.Exchange.map;

/**
 * Records what the app registers (coin purchases, subscriptions, referral codes; encrypted or as plain
 * form fields) and grants nothing for
 * it: balance, subscription and priority change only through the admin API, and a coin purchase adds coins
 * only when its token is one that a test's own admin/play/purchase call marked as paid by Google Play. Encrypted payloads are
 * opened with the billing key given to the server as a setting.
 */
final class BillingRoutes {
    private final Store store;
    private final PayloadCipher cipher;

    BillingRoutes(Store store, PayloadCipher cipher) {
        this.store = store;
        this.cipher = cipher;
    }

    void register(Map<String, StubServer.Route> r) {
        r.put("user/balance", this::addCoins);
        r.put("billing/add", ex -> record(ex, "purchase"));
        r.put("billing/add/subscription", ex -> record(ex, "subscription"));
        r.put("billing/add/priority-subscription", ex -> record(ex, "priority-subscription"));
        r.put("billing/show/v2", this::billing);
        // The plain calls: form fields instead of an encrypted payload, recorded the same way.
        r.put("billing/coins", ex -> recordFields(ex, "coins"));
        r.put("billing/purchase", ex -> recordFields(ex, "purchase"));
        r.put("billing/verify", ex -> recordFields(ex, "verify"));
        r.put("billing/subscribe", ex -> recordFields(ex, "subscribe"));
        r.put("billing/acknowledge", ex -> recordFields(ex, "acknowledge"));
        r.put("billing/restore", this::billing);
        r.put("billing/purchases", this::billing);
        r.put("billing/plans", this::billing);
        r.put("billing/status", this::billing);
        r.put("billing/reset/sandbox", this::resetSandbox);
        r.put("billing/sandbox/stage", this::sandboxStage);
        r.put("billing/referral", this::referral);
        r.put("admin/play/purchase", this::playPurchase);
        r.put("admin/billing/key", ex -> {
            cipher.setKey(ex.required("key"));
            return Reply.done();
        });
    }

    private Reply state(Store.Account a, String message) {
        return Reply.ok(map("messages", message, "balance", a.balance));
    }

    /** user/balance: form iv + data (AddCoinsRequest {amount, uuid} encrypted) + platform. */
    private Reply addCoins(Exchange ex) {
        Store.Account a = store.require(ex);
        JsonObject request = open(cipher.decrypt(ex.required("iv"), ex.required("data")));
        if (!request.has("amount")) throw new Reply.Failure(422, "The amount field is required.");
        store.purchases.add(map("kind", "coins", "user", a.uuid, "platform", ex.str("platform"),
                "amount", request.get("amount").getAsInt(),
                "payment_id", request.has("uuid") ? request.get("uuid").getAsString() : null, "granted", false));
        return state(a, "Purchase recorded; it is not paid, so no coins were added.");
    }

    /** The user's billing data (BillingDataV2). */
    private Reply billing(Exchange ex) {
        return Reply.ok(store.billingJson(store.require(ex)));
    }

    /** billing/add and billing/add/(priority-)subscription: JSON {data, iv, isSandbox, platform}. */
    private Reply record(Exchange ex, String kind) {
        Store.Account a = store.require(ex);
        return register(ex, a, kind, open(cipher.decrypt(ex.required("iv"), ex.required("data"))));
    }

    /** The plain calls: form fields product_id (required), purchase_token, order_id, amount, quantity, purchase. */
    private Reply recordFields(Exchange ex, String kind) {
        Store.Account a = store.require(ex);
        JsonObject request = new JsonObject();
        for (String field : new String[] {"product_id", "purchase_token", "order_id", "amount", "quantity", "purchase"}) {
            if (ex.str(field) != null) request.addProperty(field, ex.str(field));
        }
        return register(ex, a, kind, request);
    }

    /** Records [request]; only a coin purchase whose token Google Play says was paid adds its coins. */
    private Reply register(Exchange ex, Store.Account a, String kind, JsonObject request) {
        if (!request.has("product_id")) throw new Reply.Failure(422, "The product_id field is required.");
        Map<String, Object> paid = kind.equals("purchase") ? verifiedCoins(request) : null;
        store.purchases.add(map("kind", kind, "user", a.uuid, "platform", ex.str("platform"),
                "sandbox", Boolean.TRUE.equals(ex.bool("isSandbox")), "product_id", request.get("product_id").getAsString(),
                "request", request.toString(), "granted", paid != null));
        if (paid == null) return state(a, "Purchase recorded; it is not paid, so nothing was granted.");
        a.balance += (Integer) paid.get("coins");
        return state(a, "Purchase verified; its coins were added.");
    }

    private static JsonObject open(String plain) {
        try {
            return JsonParser.parseString(plain).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Reply.Failure(400, "The decrypted payload is not a JSON object.");
        }
    }

    private Reply resetSandbox(Exchange ex) {
        Store.Account a = store.require(ex);
        store.purchases.removeIf(p -> a.uuid.equals(p.get("user")) && Boolean.TRUE.equals(p.get("sandbox")));
        return state(a, "Sandbox purchases cleared.");
    }

    /** billing/sandbox/stage {code, id}: the sandbox's billing stage of this user, recorded; it grants nothing. */
    private Reply sandboxStage(Exchange ex) {
        Store.Account a = store.require(ex);
        Integer code = ex.integer("code");
        if (code == null) throw new Reply.Failure(422, "The code field is required.");
        JsonObject request = new JsonObject();
        request.addProperty("code", code);
        request.addProperty("id", ex.str("id"));
        store.purchases.add(map("kind", "stage", "user", a.uuid, "sandbox", true, "request", request.toString(), "granted", false));
        return state(a, "Sandbox stage " + code + " set; nothing was granted.");
    }

    /** billing/referral: another user's referral code, once per account; recorded, no reward. */
    private Reply referral(Exchange ex) {
        Store.Account a = store.require(ex);
        String code = ex.required("referral").trim();
        if (a.referredBy != null) throw new Reply.Failure(409, "A referral code was already used.");
        if (code.equalsIgnoreCase(a.referralCode)) throw new Reply.Failure(422, "You cannot use your own referral code.");
        Store.Account owner = store.accounts.values().stream()
                .filter(x -> x.referralCode.equalsIgnoreCase(code)).findFirst().orElse(null);
        if (owner == null) throw new Reply.Failure(404, "Unknown referral code.");
        a.referredBy = owner.uuid;
        return state(a, "Referral code applied.");
    }

    // ---------------------------------------------------------------- coins: purchases that Google Play says are paid

    /** admin/play/purchase {purchase_token, product_id, coins}: a test's own call; Play's record of a paid purchase. */
    private Reply playPurchase(Exchange ex) {
        String token = ex.required("purchase_token");
        Integer coins = ex.integer("coins");
        if (coins == null || coins <= 0) throw new Reply.Failure(422, "The coins field must be positive.");
        store.playPurchases.put(token, map("product_id", ex.required("product_id"), "coins", coins, "granted", false));
        return Reply.done();
    }

    /** The paid, not yet granted Play purchase of this coin request's token and product (marked granted), or null. */
    private Map<String, Object> verifiedCoins(JsonObject request) {
        if (!request.has("purchase_token")) return null;
        Map<String, Object> paid = store.playPurchases.get(request.get("purchase_token").getAsString());
        if (paid == null || Boolean.TRUE.equals(paid.get("granted"))
                || !paid.get("product_id").equals(request.get("product_id").getAsString())) return null;
        paid.put("granted", true);
        return paid;
    }
}
