// Stand-in for the app's own backend (test use only): the in-memory state and its reply shapes.
package com.elvino.stub.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.elvino.stub.server.Exchange.map;

/** Everything the server knows. Callers hold the Store's lock (StubServer handles one request at a time). */
final class Store {
    private static final SecureRandom RANDOM = new SecureRandom();

    final Map<String, Account> accounts = new LinkedHashMap<>();      // by account uuid
    final Map<String, String> sessions = new HashMap<>();             // session token -> account uuid
    final Map<Integer, Ticket> tickets = new TreeMap<>();
    final Map<Integer, Expert> experts = new TreeMap<>();
    final Map<String, Map<String, Object>> devices = new LinkedHashMap<>();   // push devices by user_token
    final Map<String, StoredFile> files = new HashMap<>();            // served under /files/<name>
    final List<Map<String, Object>> purchases = new ArrayList<>();    // recorded; granted only when Play-paid (playPurchases)
    final List<Map<String, Object>> analytics = new ArrayList<>();
    final List<Map<String, Object>> tracking = new ArrayList<>();     // /store events (install, purchase, subscribe)
    final List<Map<String, Object>> aiUsage = new ArrayList<>();
    String latexRecognition;                                          // set by a test (admin/latex)
    String publicIp;                                                  // set by a test (admin/ip)
    private long nextId = 1;

    long nextId() {
        return nextId++;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    // ---------------------------------------------------------------- accounts and sessions

    static final class Account {
        String uuid = java.util.UUID.randomUUID().toString();
        long publicId;
        String email = "", password, firstName = "", lastName = "";
        boolean emailVerified;
        int confirmationMailsSent, passwordResetsSent;
        final Map<String, String> socials = new LinkedHashMap<>();   // service_name -> access token
        String pushToken, fingerprint, blurLogic;
        final Map<String, Object> experiments = new LinkedHashMap<>();
        boolean multitask;
        int balance;
        boolean subscription, priority;
        long subscriptionExpiresAt;
        String productId;
        String referralCode = randomHex(3).toUpperCase();
        String referredBy;
        long createdAt = now();
        String verificationCode;                                     // user/start_verification
        final List<String> answers = new ArrayList<>();              // user/post_answer
    }

    Account newAccount(String email) {
        Account a = new Account();
        a.publicId = nextId();
        a.email = email;
        accounts.put(a.uuid, a);
        return a;
    }

    Account byEmail(String email) {
        for (Account a : accounts.values()) if (a.email.equalsIgnoreCase(email)) return a;
        return null;
    }

    String openSession(Account a) {
        String token = randomHex(20);
        sessions.put(token, a.uuid);
        return token;
    }

    /** The account of a session token; the account uuid itself is accepted too (the socket join sends it). */
    Account find(String tokenOrUuid) {
        if (tokenOrUuid == null) return null;
        String uuid = sessions.getOrDefault(tokenOrUuid, tokenOrUuid);
        return accounts.get(uuid);
    }

    Account require(Exchange ex) {
        Account a = find(ex.token());
        if (a == null) throw new Reply.Failure(401, "Unauthenticated.");
        return a;
    }

    void delete(Account a) {
        accounts.remove(a.uuid);
        sessions.values().removeIf(a.uuid::equals);
    }

    /** User (data/model/main/auth/User.kt). */
    Map<String, Object> userJson(Account a) {
        List<Object> socials = new ArrayList<>();
        a.socials.forEach((k, v) -> socials.add(map("key", k)));
        long tickets = this.tickets.values().stream().filter(t -> t.userUuid.equals(a.uuid)).count();
        return map("id", a.publicId, "name", (a.firstName + " " + a.lastName).trim(),
                "first_name", a.firstName, "last_name", a.lastName, "email", a.email, "uuid", a.uuid,
                "uuid_public", a.publicId, "created_at", a.createdAt, "referral", a.referredBy != null,
                "referral_str", a.referralCode, "attached_socials", socials, "is_multitask", a.multitask,
                "count_tickets", tickets, "email_verified", a.emailVerified);
    }

    /** BillingDataV2: balance, subscription and sandbox blocks, straight from the account's state. */
    Map<String, Object> billingJson(Account a) {
        Map<String, Object> priority = a.priority
                ? map("is_active", true, "expired_at", a.subscriptionExpiresAt, "product_id", a.productId) : null;
        Map<String, Object> android = a.subscription || a.priority
                ? map("is_active", a.subscription, "is_trial", false, "expired_at", a.subscriptionExpiresAt,
                "product_id", a.productId, "priority", priority) : null;
        return map("messages", "",
                "balance", map("solutions", a.balance, "active_solutions", a.balance,
                        "android", map("subscription", 0, "onetime", a.balance)),
                "subscription", map("global", map("is_active", a.subscription, "pay_status", a.subscription,
                        "has_priority", a.priority), "android", android),
                "sandbox", map());
    }

    // ---------------------------------------------------------------- tickets and comments

    static final class Ticket {
        int id;
        String userUuid;
        long createdAt = now(), startTime = now();
        String status = "opened";                 // TicketStatus: opened / locked / closed
        String timeStatus = "waiting_for_lock";   // TaskEstimationStatus: hide / waiting_for_lock / waiting_for_solve
        boolean needConfirmClose, needConfirmCloseUnsolved, balancePopup, fakeClose, unsolved, askQuestion, chargedSolution;
        Integer expertId;
        final List<String> popupAnswers = new ArrayList<>();
        final List<Comment> comments = new ArrayList<>();
    }

    static final class Comment {
        long id;
        int ticketId;
        String body, type = "text", fileName, fileUrl;
        long createdAt = now();
        boolean solution, fromExpert, read;
        Long replyId;
        Integer expertId;
        String authorName;
        Map<String, Object> autoSolution;
    }

    Ticket ticket(Account a, Integer id) {
        Ticket t = id == null ? null : tickets.get(id);
        if (t == null || !t.userUuid.equals(a.uuid)) throw new Reply.Failure(404, "Ticket not found.");
        return t;
    }

    Ticket ticket(Integer id) {
        Ticket t = id == null ? null : tickets.get(id);
        if (t == null) throw new Reply.Failure(404, "Ticket not found.");
        return t;
    }

    Comment comment(Ticket t, long id) {
        for (Comment c : t.comments) if (c.id == id) return c;
        return null;
    }

    /** CommentResponse (data/model/main/chat/CommentResponse.kt). */
    Map<String, Object> commentJson(Ticket t, Comment c) {
        Comment reply = c.replyId == null ? null : comment(t, c.replyId);
        Object file = c.fileUrl == null ? null : map("name", c.fileName, "url", c.fileUrl, "is_image", true);
        return map("id", c.id, "ticket_id", c.ticketId, "body", c.body, "created_at", c.createdAt,
                "is_solution", c.solution, "type", c.type, "status", c.read ? "read" : "unread",
                "reply_id", c.replyId, "reply_content", reply == null ? null : map("body", reply.body, "type", reply.type,
                        "author", map("name", reply.authorName, "is_expert", reply.fromExpert),
                        "file", reply.fileUrl == null ? null : map("name", reply.fileName, "url", reply.fileUrl)),
                "ticket_priority", accounts.containsKey(t.userUuid) && accounts.get(t.userUuid).priority ? "high" : "normal",
                "expert_id", c.expertId,
                "author", map("name", c.authorName, "is_expert", c.fromExpert,
                        "img", c.expertId != null && experts.containsKey(c.expertId) ? experts.get(c.expertId).photo : null),
                "file", file, "files", file == null ? List.of() : List.of(file),
                "data", c.autoSolution, "is_blur", blurred(t, c));
    }

    /** TicketResponse (data/model/main/ticket/TicketResponse.kt); ticket_list_status is left out. */
    Map<String, Object> ticketJson(Ticket t) {
        String preview = "";
        for (Comment c : t.comments) if (!c.fromExpert && c.fileUrl != null) { preview = c.fileUrl; break; }
        long unread = t.comments.stream().filter(c -> c.fromExpert && !c.read).count();
        Expert e = t.expertId == null ? null : experts.get(t.expertId);
        return map("id", t.id, "user_id", accounts.containsKey(t.userUuid) ? accounts.get(t.userUuid).publicId : 0,
                "created_at", t.createdAt, "status", t.status, "ticket_time_status", t.timeStatus,
                "need_confirm_close_ticket", t.needConfirmClose,
                "need_confirm_close_unsolved_ticket", t.needConfirmCloseUnsolved,
                "user_ticket_balance_popup", t.balancePopup, "line", 0, "fake_close", t.fakeClose,
                "is_unsolved", t.unsolved, "ask_question", t.askQuestion, "is_charged_solution", t.chargedSolution,
                "ticket_start_time", t.startTime, "preview_photo", preview, "expert_photo", e == null ? "" : e.photo,
                "unread_messages", unread, "estimate_time", estimationJson(t));
    }

    /** TaskEstimationResponse: the socket's ticket_* payload and the ticket's estimate_time. */
    static Map<String, Object> estimationJson(Ticket t) {
        return map("ticket_id", t.id, "start_time", t.startTime,
                "time_to_lock", map("time_to_lock_for_user_real", 60, "time_to_lock_for_user_fake", 60,
                        "time_added_lock_time_expired", 120, "message_if_lock_time_expired", "Still looking for an expert"),
                "time_to_solve", map("time_to_solve_for_user_real", 600, "time_to_solve_for_user_fake", 600,
                        "time_added_solve_time_expired", 300, "message_if_solve_time_expired", "The expert needs a little more time"));
    }

    // ---------------------------------------------------------------- experts and reviews

    static final class Expert {
        int id;
        String name, photo, education;
        boolean online;
        List<String> tags = new ArrayList<>();
        int tasksSolved;
        final List<Review> reviews = new ArrayList<>();
    }

    static final class Review {
        int id, expertId, rate, tip;
        Integer ticketId;
        String name, title, comment, userUuid;
        long createdAt = now();
    }

    Expert expert(Integer id) {
        Expert e = id == null ? null : experts.get(id);
        if (e == null) throw new Reply.Failure(404, "Expert not found.");
        return e;
    }

    /** ExpertProfileResponse. */
    Map<String, Object> expertJson(Expert e) {
        double avg = e.reviews.stream().mapToInt(r -> r.rate).average().orElse(0);
        long withText = e.reviews.stream().filter(r -> r.comment != null && !r.comment.isBlank()).count();
        return map("name", e.name, "photo", e.photo, "is_online", e.online, "raiting", String.format("%.1f", avg),
                "ratesCount", e.reviews.size(), "reviewsCount", withText, "tasksSolved", e.tasksSolved,
                "tags", e.tags, "education", e.education);
    }

    static Map<String, Object> reviewJson(Review r) {
        return map("id", r.id, "expert_id", r.expertId, "rate", r.rate, "name", r.name, "title", r.title,
                "comment", r.comment, "created_at",
                java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                        .format(java.time.LocalDateTime.ofEpochSecond(r.createdAt, 0, java.time.ZoneOffset.UTC)));
    }

    // ---------------------------------------------------------------- files

    record StoredFile(String contentType, byte[] bytes) {}

    /** A solution stays blurred while its owner has neither a subscription nor coins to pay for it. */
    boolean blurred(Ticket t, Comment c) {
        Account owner = accounts.get(t.userUuid);
        return c.solution && owner != null && !owner.subscription && owner.balance <= 0;
    }

    // ---------------------------------------------------------------- the server down

    /**
     * While true the server answers every route but admin/... with 503, as a backend that is down
     * (admin/down; admin/outage also has the socket refuse clients).
     */
    volatile boolean down;

    /** Every request path asked for, in order (admin/requests), so a test can see which calls the app made. */
    final List<String> requestLog = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

    // ---------------------------------------------------------------- coins: Google Play's record of paid purchases

    /**
     * Purchase tokens that Google Play would confirm as paid, by token: product_id, coins, granted. Only a
     * test's own call (admin/play/purchase) puts one here; billing/add grants the coins of a token found here
     * once, for the product it was paid for.
     */
    final Map<String, Map<String, Object>> playPurchases = new HashMap<>();
}
