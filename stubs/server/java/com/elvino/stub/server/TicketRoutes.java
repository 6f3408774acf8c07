// Stand-in for the app's own backend (test use only): ChatApi, TicketApi and the expert profile/reviews (ChatDataSource).
package com.elvino.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.elvino.stub.server.Exchange.map;

/**
 * Tickets: a batch without ticket_id opens one (opened, waiting_for_lock); an expert answers and solves
 * through the admin API; the user asks follow-ups, answers the close pop-ups and closes it.
 */
final class TicketRoutes {
    private static final int REVIEWS_PAGE = 10;
    private final Store store;
    private final SocketHub socket;

    TicketRoutes(Store store, SocketHub socket) {
        this.store = store;
        this.socket = socket;
    }

    void register(Map<String, StubServer.Route> r) {
        r.put("ticket/send/batch/v2", this::sendBatch);
        r.put("ticket/user", this::listTickets);
        r.put("ticket/show/v3", this::show);
        r.put("ticket/send/ask/v3", this::ask);
        r.put("ticket/need-close/v3", this::close);
        r.put("ticket/need-unsolved-close/v3", this::unsolvedPopup);
        r.put("ticket/need-close-popup/v3", this::closePopup);
        r.put("user/reviews/store", this::storeReview);
        r.put("user/expert/profile", ex -> Reply.ok(store.expertJson(store.expert(ex.integer("expert_id")))));
        r.put("user/reviews", this::expertReviews);
    }

    /** CommentBatchRequest {ticket_id?, data:[CommentRequest]} -> ChatResponse<Message> {messages:[CommentResponse]}. */
    private Reply sendBatch(Exchange ex) {
        Store.Account a = store.require(ex);
        var data = ex.json.getAsJsonArray("data");
        if (data == null || data.isEmpty()) throw new Reply.Failure(422, "The data field is required.");
        Integer ticketId = ex.integer("ticket_id");
        boolean opened = ticketId == null;
        Store.Ticket t;
        if (opened) {
            t = new Store.Ticket();
            t.id = (int) store.nextId();
            t.userUuid = a.uuid;
            store.tickets.put(t.id, t);
        } else {
            t = store.ticket(a, ticketId);
            if (t.status.equals("closed")) throw new Reply.Failure(409, "The ticket is closed.");
        }
        List<Store.Comment> added = new ArrayList<>();
        for (JsonElement e : data) {
            JsonObject o = e.getAsJsonObject();
            Store.Comment c = userComment(t, str(o, "body"));
            if (o.has("reply_id") && !o.get("reply_id").isJsonNull()) c.replyId = o.get("reply_id").getAsLong();
            if (o.has("created_at") && !o.get("created_at").isJsonNull()) c.createdAt = o.get("created_at").getAsLong();
            String file = str(o, "file");
            if (file != null) attach(ex, c, file, str(o, "fileName"));
            if (str(o, "comment_answer") != null && c.body == null) c.body = str(o, "comment_answer");
            added.add(c);
        }
        socket.commentStatus(t, added, "delivered");
        if (opened) socket.estimation(t, "ticket_opened_for_lock");
        return Reply.ok(map("messages", added.stream().map(c -> store.commentJson(t, c)).toList()));
    }

    private Store.Comment userComment(Store.Ticket t, String body) {
        Store.Comment c = new Store.Comment();
        c.id = store.nextId();
        c.ticketId = t.id;
        c.body = body;
        c.authorName = "";
        Store.Account owner = store.accounts.get(t.userUuid);
        if (owner != null) c.authorName = (owner.firstName + " " + owner.lastName).trim();
        c.read = true;
        t.comments.add(c);
        return c;
    }

    /** A "data:<mime>;base64,..." file is stored and served back under /files/. */
    private void attach(Exchange ex, Store.Comment c, String dataUrl, String fileName) {
        int comma = dataUrl.indexOf(',');
        String mime = dataUrl.startsWith("data:") && comma > 0 ? dataUrl.substring(5, comma).replace(";base64", "") : "image/png";
        byte[] bytes = PayloadCipher.base64(comma > 0 ? dataUrl.substring(comma + 1) : dataUrl);
        String name = "c" + c.id + "-" + (fileName == null ? "image" : fileName) + "." + mime.substring(mime.indexOf('/') + 1);
        store.files.put(name, new Store.StoredFile(mime, bytes));
        c.type = "file";
        c.fileName = fileName == null ? "image" : fileName;
        c.fileUrl = StubServer.BASE + "/files/" + name;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** LoadTicketsRequest {limit, from (a ticket id: older ones follow), ticket_ids} -> TicketDataResponse. */
    private Reply listTickets(Exchange ex) {
        Store.Account a = store.require(ex);
        int limit = ex.integer("limit") == null ? 10 : ex.integer("limit");
        Integer from = ex.integer("from");
        List<Integer> only = new ArrayList<>();
        var ids = ex.json.getAsJsonArray("ticket_ids");
        if (ids != null) ids.forEach(i -> only.add(i.getAsInt()));
        List<Store.Ticket> mine = store.tickets.values().stream()
                .filter(t -> t.userUuid.equals(a.uuid))
                .filter(t -> only.isEmpty() || only.contains(t.id))
                .sorted(Comparator.comparingInt((Store.Ticket t) -> t.id).reversed()).toList();
        List<Store.Ticket> page = mine.stream().filter(t -> from == null || from <= 1 || t.id < from).limit(limit).toList();
        boolean more = !page.isEmpty() && mine.stream().anyMatch(t -> t.id < page.get(page.size() - 1).id);
        return Reply.ok(map("tickets_count", mine.size(), "show_more", more,
                "tickets", page.stream().map(store::ticketJson).toList()));
    }

    /** LoadMessagesRequest -> ChatResponse<ChatData> {show_more, comments}: the newest `limit` before `from`, oldest first. */
    private Reply show(Exchange ex) {
        Store.Account a = store.require(ex);
        Store.Ticket t = store.ticket(a, ex.integer("ticket_id"));
        int limit = ex.integer("limit") == null ? 20 : ex.integer("limit");
        Integer from = ex.integer("from");
        boolean solutionsOnly = Boolean.TRUE.equals(ex.bool("solutions"));
        List<Store.Comment> matching = t.comments.stream()
                .filter(c -> from == null || c.id < from)
                .filter(c -> !solutionsOnly || c.solution).toList();
        List<Store.Comment> page = matching.subList(Math.max(0, matching.size() - limit), matching.size());
        if (!Boolean.FALSE.equals(ex.bool("mark_as_read"))) {
            List<Store.Comment> nowRead = page.stream().filter(c -> c.fromExpert && !c.read).toList();
            nowRead.forEach(c -> c.read = true);
            socket.commentStatus(t, nowRead, "read");
        }
        return Reply.ok(map("messages", "", "show_more", matching.size() > page.size(),
                "comments", page.stream().map(c -> store.commentJson(t, c)).toList()));
    }

    /** AskQuestionRequest: a follow-up question; the ticket waits for the expert again. */
    private Reply ask(Exchange ex) {
        Store.Account a = store.require(ex);
        Store.Ticket t = store.ticket(a, ex.integer("ticket_id"));
        Store.Comment c = userComment(t, ex.required("text"));
        t.askQuestion = true;
        if (t.status.equals("closed")) t.status = t.expertId == null ? "opened" : "locked";
        socket.commentStatus(t, List.of(c), "delivered");
        return Reply.done();
    }

    /** CloseTicketRequest -> DataResponse<CloseTicketResponse>: need_show_rate while the expert is not yet rated. */
    private Reply close(Exchange ex) {
        Store.Account a = store.require(ex);
        Store.Ticket t = store.ticket(a, ex.integer("ticket_id"));
        t.status = "closed";
        t.timeStatus = "hide";
        t.needConfirmClose = false;
        t.askQuestion = false;
        boolean rated = t.expertId != null && store.experts.containsKey(t.expertId) && store.experts.get(t.expertId)
                .reviews.stream().anyMatch(r -> r.ticketId != null && r.ticketId == t.id);
        return Reply.ok(map("ticket_id", t.id, "expert_id", t.expertId, "need_show_rate", t.expertId != null && !rated));
    }

    /** ClosePopUpRequest on the unsolved pop-up: the answer is kept and the pop-up flags are cleared. */
    private Reply unsolvedPopup(Exchange ex) {
        Store.Ticket t = store.ticket(store.require(ex), ex.integer("ticket_id"));
        t.popupAnswers.add("unsolved:" + ex.required("answer"));
        t.needConfirmCloseUnsolved = false;
        t.balancePopup = false;
        return Reply.done();
    }

    /** ClosePopUpRequest on the "is it solved?" pop-up: the answer is kept and the flag cleared. */
    private Reply closePopup(Exchange ex) {
        Store.Ticket t = store.ticket(store.require(ex), ex.integer("ticket_id"));
        t.popupAnswers.add("close:" + ex.required("answer"));
        t.needConfirmClose = false;
        return Reply.done();
    }

    /** ExpertReviewRequest {comment, rate, ticket_id, expert_id, coins}: the tip comes off the balance, never below 0. */
    private Reply storeReview(Exchange ex) {
        Store.Account a = store.require(ex);
        Integer rate = ex.integer("rate"), tip = ex.integer("coins"), ticketId = ex.integer("ticket_id");
        if (rate == null || rate < 1 || rate > 5) throw new Reply.Failure(422, "The rate must be between 1 and 5.");
        Integer expertId = ex.integer("expert_id");
        if (expertId == null && ticketId != null) expertId = store.ticket(a, ticketId).expertId;
        Store.Expert e = store.expert(expertId);
        int coins = tip == null ? 0 : tip;
        if (coins < 0) throw new Reply.Failure(422, "The tip cannot be negative.");
        if (coins > a.balance) throw new Reply.Failure(422, "Not enough coins for this tip.");
        Store.Review r = new Store.Review();
        r.id = (int) store.nextId();
        r.expertId = e.id;
        r.rate = rate;
        r.tip = coins;
        r.ticketId = ticketId;
        r.comment = ex.str("comment");
        r.userUuid = a.uuid;
        r.name = a.firstName.isBlank() ? "Student" : a.firstName;
        r.title = rate >= 4 ? "Helpful" : "Could be better";
        e.reviews.add(0, r);
        if (coins > 0) {
            a.balance -= coins;
            socket.balance(a);
        }
        return Reply.done();
    }

    /** user/reviews {expert_id, page (1-based)} -> ExpertReviewDataResponse {data, meta:{to, total}}. */
    private Reply expertReviews(Exchange ex) {
        Store.Expert e = store.expert(ex.integer("expert_id"));
        int page = Math.max(1, ex.integer("page") == null ? 1 : ex.integer("page"));
        int fromIndex = Math.min(e.reviews.size(), (page - 1) * REVIEWS_PAGE);
        int to = Math.min(e.reviews.size(), fromIndex + REVIEWS_PAGE);
        return Reply.json(200, map("status", "success",
                "data", e.reviews.subList(fromIndex, to).stream().map(Store::reviewJson).toList(),
                "meta", map("current_page", page, "to", to, "total", e.reviews.size())));
    }
}
