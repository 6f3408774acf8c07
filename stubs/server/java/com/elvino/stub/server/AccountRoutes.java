// Stand-in for the app's own backend (test use only): AuthApi (user/...) and the AI-chat usage log.
package com.elvino.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.elvino.stub.server.Exchange.map;

/** Accounts, sessions and profile. Log-in replies are AuthResponse<TokenData>: user_uid is the session token. */
final class AccountRoutes {
    private final Store store;

    AccountRoutes(Store store) {
        this.store = store;
    }

    void register(Map<String, StubServer.Route> r) {
        r.put("user/register", this::registerUser);
        r.put("user/auth", this::logIn);
        r.put("user/oauth", ex -> socialLogIn(ex, null));
        r.put("user/social", ex -> ex.json.get("data_token") instanceof JsonObject dataToken
                ? attachSocial(ex, dataToken) : socialLogIn(ex, store.find(ex.token())));
        r.put("user/authunlim", this::deviceLogIn);
        r.put("user/logout", this::logOut);
        r.put("user/delete", this::deleteUser);
        r.put("user/blur", this::blur);
        r.put("user/email/resend", this::resend);
        r.put("user/forget", this::forget);
        r.put("user/check_email_exists", ex -> Reply.ok(map("messages", "",
                "email_exists", store.byEmail(ex.required("email")) != null)));
        r.put("user/check_email_verified", ex -> Reply.ok(map("messages", "",
                "email_verified", byUuidField(ex).emailVerified)));
        r.put("user/pushtoken", this::pushToken);
        r.put("user/profile/show", ex -> Reply.ok(map("messages", "", "user", store.userJson(store.require(ex)))));
        r.put("user/userdata", this::userData);
        r.put("user/purchases/sync", this::syncPurchases);
        r.put("user/experiments/store", this::experiments);
        r.put("user/multi-task", this::multiTask);
        r.put("user/ai/chat/store", this::aiUsage);
        r.put("user/start_verification", this::startVerification);
        r.put("user/complete_verification", this::completeVerification);
        r.put("user/update_profile", this::updateProfile);
        r.put("user/app_info", ex -> {
            store.require(ex);
            return Reply.json(200, map("messages", ""));
        });
        r.put("user/post_answer", this::postAnswer);
    }

    private Reply token(Store.Account a) {
        return Reply.ok(map("messages", "", "user_uid", store.openSession(a)));
    }

    private Reply registerUser(Exchange ex) {
        String email = ex.required("email").trim(), password = ex.required("password");
        if (!email.contains("@")) throw new Reply.Failure(422, "The email must be a valid email address.");
        if (store.byEmail(email) != null) throw new Reply.Failure(409, "The email has already been taken.");
        Store.Account a = store.newAccount(email);
        a.password = password;
        a.firstName = ex.str("first_name") == null ? "" : ex.str("first_name").trim();
        a.lastName = ex.str("last_name") == null ? "" : ex.str("last_name").trim();
        a.confirmationMailsSent = 1;
        return token(a);
    }

    private Reply logIn(Exchange ex) {
        Store.Account a = store.byEmail(ex.required("email").trim());
        if (a == null || a.password == null || !a.password.equals(ex.required("password")))
            throw new Reply.Failure(401, "These credentials do not match our records.");
        return token(a);
    }

    /**
     * user/oauth and user/social (form fields): keyed by service_name + access_token (a new pair makes a new account);
     * with email + password instead, logs in by password, attaches the e-mail to the auto-created account of the
     * Authorization header, or registers. A valid Authorization header
     * attaches the social log-in to that account.
     */
    private Reply socialLogIn(Exchange ex, Store.Account current) {
        String service = ex.required("service_name"), accessToken = ex.str("access_token");
        Store.Account a = current;
        if (accessToken != null && !accessToken.isBlank()) {
            if (a == null) {
                for (Store.Account x : store.accounts.values())
                    if (accessToken.equals(x.socials.get(service))) a = x;
            }
            if (a == null) {
                a = store.newAccount(service + "-" + Store.randomHex(6) + "@" + service + ".social");
                a.emailVerified = true;
            }
            a.socials.put(service, accessToken);
        } else {
            String email = ex.required("email"), password = ex.required("password");
            Store.Account byMail = store.byEmail(email);
            if (byMail != null && (byMail.password == null || !byMail.password.equals(password)))
                throw new Reply.Failure(401, "These credentials do not match our records.");
            if (byMail == null && current != null && current.email.endsWith("@uuid")) {
                // Attaching an e-mail to an auto-created (device) account: the account takes the
                // e-mail and the password.
                byMail = current;
                byMail.email = email;
                byMail.password = password;
            }
            if (byMail == null) {
                byMail = store.newAccount(email);
                byMail.password = password;
                byMail.emailVerified = true;
            }
            a = byMail;
            a.socials.put(service, email);
        }
        return token(a);
    }

    /**
     * user/social with a JSON body (SocialLoginRequest, PermitToCreateSessionRequest): {user_id,
     * data_token: {service_name, token, device_id[, last_used_date]}[, status]} attaches the social
     * token to the account user_id names.
     */
    private Reply attachSocial(Exchange ex, JsonObject dataToken) {
        Store.Account a = store.find(ex.required("user_id"));
        if (a == null) throw new Reply.Failure(404, "User not found.");
        a.socials.put(required(dataToken, "data_token", "service_name"), required(dataToken, "data_token", "token"));
        return token(a);
    }

    /** A field of a nested JSON object of the body, named "outer.name" when it is missing. */
    private static String required(JsonObject o, String outer, String name) {
        JsonElement e = o.get(name);
        if (e == null || e.isJsonNull() || e.getAsString().isBlank())
            throw new Reply.Failure(422, "The " + outer + "." + name + " field is required.");
        return e.getAsString();
    }

    /**
     * user/userdata (Authorization: the account's token; body {uuid}): the account with its
     * settings (experiments), push devices and billing state; user_uid is the token the request carried.
     */
    private Reply userData(Exchange ex) {
        Store.Account a = store.require(ex);
        List<Object> devices = new ArrayList<>();
        store.devices.forEach((userToken, device) -> {
            if (a == store.find(userToken)) devices.add(device);
        });
        return Reply.ok(map("messages", "", "user_uid", ex.token(), "user", store.userJson(a),
                "settings", a.experiments, "devices", devices, "purchases", store.billingJson(a)));
    }

    /**
     * user/purchases/sync (Authorization; JSON {purchases: [...]}: the billing service's purchases of
     * the account): nothing is granted; answers the account's billing state as its purchases.
     */
    private Reply syncPurchases(Exchange ex) {
        Store.Account a = store.require(ex);
        if (!(ex.json.get("purchases") instanceof com.google.gson.JsonArray))
            throw new Reply.Failure(422, "The purchases field is required.");
        return Reply.ok(map("messages", "", "purchases", store.billingJson(a)));
    }

    /** user/authunlim: one account per device_uuid, with the generated "@uuid" e-mail of auto-created accounts. */
    private Reply deviceLogIn(Exchange ex) {
        String device = ex.required("device_uuid");
        Store.Account a = store.byEmail(device + "@uuid");
        if (a == null) a = store.newAccount(device + "@uuid");
        return token(a);
    }

    /** Ends the session of the token; named by the account uuid itself (the app does so), every session of the account ends. */
    private Reply logOut(Exchange ex) {
        Store.Account a = store.require(ex);
        if (store.sessions.remove(ex.token()) == null) store.sessions.values().removeIf(a.uuid::equals);
        return Reply.ok(map("messages", "Logged out."));
    }

    private Reply deleteUser(Exchange ex) {
        store.delete(store.require(ex));
        return Reply.ok(map("messages", "Account deleted."));
    }

    private Reply blur(Exchange ex) {
        Store.Account a = store.require(ex);
        a.blurLogic = ex.str("blur_logic_type");
        return Reply.ok(map("messages", ""));
    }

    /** e-mail/resend and check_email_verified name the user by a uuid field: the session token or the account uuid. */
    private Store.Account byUuidField(Exchange ex) {
        Store.Account a = store.find(ex.required("uuid"));
        if (a == null) throw new Reply.Failure(404, "User not found.");
        return a;
    }

    private Reply resend(Exchange ex) {
        Store.Account a = byUuidField(ex);
        if (a.emailVerified) return Reply.ok(map("messages", "The e-mail is already confirmed."));
        a.confirmationMailsSent++;
        return Reply.ok(map("messages", "Confirmation e-mail sent."));
    }

    private Reply forget(Exchange ex) {
        Store.Account a = store.byEmail(ex.required("email").trim());
        if (a == null) throw new Reply.Failure(404, "We can't find a user with that e-mail address.");
        a.passwordResetsSent++;
        return Reply.ok(map("messages", "Password reset e-mail sent."));
    }

    private Reply pushToken(Exchange ex) {
        Store.Account a = store.require(ex);
        a.pushToken = ex.required("push_token");
        a.fingerprint = ex.str("fingerprint_uuid");
        return Reply.ok(map("messages", ""));
    }

    private Reply experiments(Exchange ex) {
        Store.Account a = store.require(ex);
        var data = ex.json.getAsJsonObject("data");
        if (data != null) data.entrySet().forEach(e -> a.experiments.put(e.getKey(), e.getValue().getAsString()));
        return Reply.done();
    }

    private Reply multiTask(Exchange ex) {
        Store.Account a = store.require(ex);
        Integer flag = ex.integer("is_multitask");
        a.multitask = flag == null || flag != 0;
        return Reply.done();
    }

    /** user/ai/chat/store: AIAnalyticsRequest {messages:[{role, content, timestamp}]}, kept per user. */
    private Reply aiUsage(Exchange ex) {
        Store.Account a = store.find(ex.token());
        var messages = ex.json.getAsJsonArray("messages");
        if (messages == null) throw new Reply.Failure(422, "The messages field is required.");
        store.aiUsage.add(map("user", a == null ? null : a.uuid, "messages", messages.size(), "body", ex.json.toString()));
        return Reply.done();
    }

    /** user/start_verification JSON {email}: mails a new 6-digit code to the account of the e-mail. */
    private Reply startVerification(Exchange ex) {
        Store.Account a = store.byEmail(ex.required("email").trim());
        if (a == null) throw new Reply.Failure(404, "We can't find a user with that e-mail address.");
        a.verificationCode = String.format("%06d", Math.floorMod(Long.parseLong(Store.randomHex(4), 16), 1000000L));
        a.confirmationMailsSent++;
        return Reply.ok(map("messages", "Verification code sent."));
    }

    /** user/complete_verification {email, code}: the code that was mailed confirms the e-mail. */
    private Reply completeVerification(Exchange ex) {
        Store.Account a = store.byEmail(ex.required("email").trim());
        if (a == null) throw new Reply.Failure(404, "We can't find a user with that e-mail address.");
        if (a.verificationCode == null || !a.verificationCode.equals(ex.required("code").trim()))
            throw new Reply.Failure(422, "The code is invalid.");
        a.verificationCode = null;
        a.emailVerified = true;
        return Reply.ok(map("messages", "The e-mail is confirmed."));
    }

    /** user/update_profile JSON {name}: the first word is the first name, the rest the last name. */
    private Reply updateProfile(Exchange ex) {
        Store.Account a = store.require(ex);
        String[] parts = ex.required("name").trim().split("\\s+", 2);
        a.firstName = parts[0];
        a.lastName = parts.length > 1 ? parts[1] : "";
        return Reply.ok(map("messages", ""));
    }

    /** user/post_answer JSON {data: {answer}}: kept with the account. */
    private Reply postAnswer(Exchange ex) {
        Store.Account a = store.require(ex);
        if (!(ex.json.get("data") instanceof JsonObject data)) throw new Reply.Failure(422, "The data field is required.");
        a.answers.add(required(data, "data", "answer"));
        return Reply.ok(map("messages", ""));
    }
}
