// Stand-in for the app's own backend (test use only): the admin API under /admin/..., for tests and people, never the app.
package com.elvino.stub.server;

import com.google.gson.JsonElement;

import java.util.Map;

import static com.elvino.stub.server.Exchange.map;

/**
 * admin/user            {email|uuid|token, balance?, subscription?, priority?, expires_at?, product_id?, email_verified?}
 * admin/user/show       {email|uuid|token}
 * admin/ticket/answer   {ticket_id, body, expert_id?}            the expert takes the ticket and writes
 * admin/ticket/solution {ticket_id, body?, name?, expression?, substeps?}   the expert sends the solution
 * admin/ticket/state    {ticket_id, status?, ticket_time_status?, need_confirm_close_ticket?, ...}
 * admin/latex           {latex}                                   the recognition latex/app answers (null clears)
 * admin/outage          {down}                                    the service goes down (503, socket refused) or back
 * admin/ip              {ip}                                      the public address that ip answers (null: the caller's)

 * admin/requests        the request paths asked for so far, in order
 * admin/state           counts and records (purchases, tracking, analytics, AI usage, devices)
 * admin/down            {down}                                    the backend is down (503) for everything but admin/...
 */
final class AdminRoutes {
    private final Store store;
    private final SocketHub socket;

    AdminRoutes(Store store, SocketHub socket) {
        this.store = store;
        this.socket = socket;
    }

    void register(Map<String, StubServer.Route> r) {
        r.put("admin/user", this::setUser);
        r.put("admin/user/show", ex -> Reply.ok(show(account(ex))));
        r.put("admin/ticket/answer", this::answer);
        r.put("admin/ticket/solution", this::solution);
        r.put("admin/ticket/state", this::state);
        r.put("admin/latex", ex -> {
            store.latexRecognition = ex.str("latex");
            return Reply.done();
        });
        r.put("admin/ip", ex -> {
            store.publicIp = ex.str("ip");
            return Reply.ok(map("ip", store.publicIp));
        });
        r.put("admin/outage", ex -> {
            store.down = Boolean.TRUE.equals(ex.bool("down"));
            socket.setDown(store.down);
            return Reply.done();
        });
        r.put("admin/state", ex -> Reply.ok(map("accounts", store.accounts.size(), "tickets", store.tickets.size(),
                "purchases", store.purchases, "tracking", store.tracking, "analytics", store.analytics,
                "ai_usage", store.aiUsage, "devices", store.devices, "socket_clients", socket.connectedClients())));
        r.put("admin/down", ex -> {
            store.down = Boolean.TRUE.equals(ex.bool("down"));
            return Reply.done();
        });

        r.put("admin/requests", ex -> Reply.ok(new java.util.ArrayList<>(store.requestLog)));
    }

    private Store.Account account(Exchange ex) {
        Store.Account a = ex.str("email") != null ? store.byEmail(ex.str("email")) : store.find(
                ex.str("uuid") != null ? ex.str("uuid") : ex.str("token"));
        if (a == null) throw new Reply.Failure(404, "User not found.");
        return a;
    }

    private Map<String, Object> show(Store.Account a) {
        return map("user", store.userJson(a), "billing", store.billingJson(a), "email_verified", a.emailVerified,
                "confirmation_mails_sent", a.confirmationMailsSent, "password_resets_sent", a.passwordResetsSent,
                "push_token", a.pushToken, "fingerprint", a.fingerprint, "experiments", a.experiments,
                "blur_logic_type", a.blurLogic, "referred_by", a.referredBy,
                "sessions", store.sessions.values().stream().filter(a.uuid::equals).count(),
                "verification_code", a.verificationCode, "answers", a.answers);
    }

    private Reply setUser(Exchange ex) {
        Store.Account a = account(ex);
        if (ex.integer("balance") != null) a.balance = ex.integer("balance");
        if (ex.bool("subscription") != null) a.subscription = ex.bool("subscription");
        if (ex.bool("priority") != null) a.priority = ex.bool("priority");
        if (ex.bool("email_verified") != null) a.emailVerified = ex.bool("email_verified");
        if (ex.str("product_id") != null) a.productId = ex.str("product_id");
        if (ex.str("expires_at") != null) a.subscriptionExpiresAt = Long.parseLong(ex.str("expires_at"));
        else if ((a.subscription || a.priority) && a.subscriptionExpiresAt == 0) a.subscriptionExpiresAt = Store.now() + 30 * 86400;
        if ((a.subscription || a.priority) && a.productId == null) a.productId = "stub.subscription.monthly";
        socket.balance(a);
        return Reply.ok(show(a));
    }

    private Store.Comment expertComment(Store.Ticket t, Integer expertId, String body) {
        Store.Expert e = store.expert(expertId != null ? expertId : t.expertId != null ? t.expertId
                : store.experts.keySet().iterator().next());
        Store.Comment c = new Store.Comment();
        c.id = store.nextId();
        c.ticketId = t.id;
        c.body = body;
        c.fromExpert = true;
        c.expertId = e.id;
        c.authorName = e.name;
        t.comments.add(c);
        t.expertId = e.id;
        return c;
    }

    private Reply answer(Exchange ex) {
        Store.Ticket t = store.ticket(ex.integer("ticket_id"));
        boolean wasWaiting = t.timeStatus.equals("waiting_for_lock");
        socket.ticketEvent(t, "expert_typing");
        Store.Comment c = expertComment(t, ex.integer("expert_id"), ex.required("body"));
        t.status = "locked";
        t.askQuestion = false;
        if (wasWaiting) {
            t.timeStatus = "waiting_for_solve";
            t.startTime = Store.now();
            socket.estimation(t, "ticket_waiting_for_solve");
        }
        socket.ticketEvent(t, "chat_message");
        return Reply.ok(store.commentJson(t, c));
    }

    private Reply solution(Exchange ex) {
        Store.Ticket t = store.ticket(ex.integer("ticket_id"));
        Store.Comment c = expertComment(t, ex.integer("expert_id"), ex.str("body"));
        c.solution = true;
        if (ex.str("expression") != null) {
            c.type = "autosolution";
            JsonElement steps = ex.json.get("substeps");
            c.autoSolution = map("name", ex.str("name"), "expression", ex.str("expression"), "substeps", steps);
        }
        if (c.body == null && c.autoSolution == null) throw new Reply.Failure(422, "A body or an expression is required.");
        t.chargedSolution = true;
        t.needConfirmClose = true;
        t.askQuestion = false;
        t.timeStatus = "hide";
        store.experts.get(c.expertId).tasksSolved++;
        socket.ticketEvent(t, "solution_event");
        socket.estimation(t, "ticket_solved");
        socket.ticketEvent(t, "chat_message");
        return Reply.ok(store.commentJson(t, c));
    }

    private Reply state(Exchange ex) {
        Store.Ticket t = store.ticket(ex.integer("ticket_id"));
        if (ex.str("status") != null) t.status = ex.str("status");
        if (ex.str("ticket_time_status") != null) t.timeStatus = ex.str("ticket_time_status");
        if (ex.bool("need_confirm_close_ticket") != null) t.needConfirmClose = ex.bool("need_confirm_close_ticket");
        if (ex.bool("need_confirm_close_unsolved_ticket") != null) t.needConfirmCloseUnsolved = ex.bool("need_confirm_close_unsolved_ticket");
        if (ex.bool("user_ticket_balance_popup") != null) t.balancePopup = ex.bool("user_ticket_balance_popup");
        if (ex.bool("fake_close") != null) t.fakeClose = ex.bool("fake_close");
        if (ex.bool("is_unsolved") != null) t.unsolved = ex.bool("is_unsolved");
        if (ex.bool("ask_question") != null) t.askQuestion = ex.bool("ask_question");
        if (ex.bool("is_charged_solution") != null) t.chargedSolution = ex.bool("is_charged_solution");
        switch (t.timeStatus) {
            case "waiting_for_lock" -> socket.estimation(t, "ticket_opened_for_lock");
            case "waiting_for_solve" -> socket.estimation(t, "ticket_waiting_for_solve");
            default -> {
                if (t.chargedSolution) socket.estimation(t, "ticket_solved");
            }
        }
        return Reply.ok(store.ticketJson(t));
    }
}
