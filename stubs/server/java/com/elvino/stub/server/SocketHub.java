// Stand-in for the app's own backend (test use only): the socket.io side (netty-socketio) on its own port.
package com.elvino.stub.server;

import com.corundumstudio.socketio.AuthorizationResult;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static com.elvino.stub.server.Exchange.map;

/**
 * A client is bound to its user's room (the account uuid) by the handshake - a `token`, `uuid` or `uniq_id`
 * query parameter, or the Authorization header - or later by a `join` event carrying JoinRequest
 * {"uniq_id": ...}. Events go to every client of that user, with the payloads SocketEventCallback reads.
 */
final class SocketHub {
    private final SocketIOServer server;
    private final Function<String, String> roomOf;   // token or uuid -> account uuid, or null

    SocketHub(String host, int port, Function<String, String> roomOf) {
        this.roomOf = roomOf;
        Configuration config = new Configuration();
        config.setHostname(host);
        config.setPort(port);
        config.setContext("/socket.io");
        config.setAuthorizationListener(data -> down ? AuthorizationResult.FAILED_AUTHORIZATION : AuthorizationResult.SUCCESSFUL_AUTHORIZATION);
        server = new SocketIOServer(config);
        server.addConnectListener(client -> {
            var hs = client.getHandshakeData();
            String id = first(hs.getSingleUrlParam("token"), hs.getSingleUrlParam("uuid"), hs.getSingleUrlParam("uniq_id"),
                    bearer(hs.getHttpHeaders().get("Authorization")));
            join(client, id);
        });
        server.addEventListener("join", Map.class, (client, data, ack) -> join(client, String.valueOf(data.get("uniq_id"))));
    }

    void start() {
        server.start();
    }

    void stop() {
        server.stop();
    }

    private void join(SocketIOClient client, String id) {
        String room = id == null ? null : roomOf.apply(id);
        if (room != null) client.joinRoom(room);
    }

    private static String bearer(String h) {
        return h == null ? null : h.replaceFirst("(?i)^Bearer\\s+", "");
    }

    private static String first(String... values) {
        for (String v : values) if (v != null && !v.isBlank()) return v;
        return null;
    }

    /** Sends one event to every connected client of the user. */
    void emit(String accountUuid, String event, Object payload) {
        server.getRoomOperations(accountUuid).sendEvent(event, payload);
    }

    void balance(Store.Account a) {
        emit(a.uuid, "billing_balance", map("balance", a.balance, "event_type", "billing_balance"));
    }

    void ticketEvent(Store.Ticket t, String event) {   // chat_message / expert_typing / solution_event
        emit(t.userUuid, event, map("ticket_id", t.id));
    }

    void estimation(Store.Ticket t, String event) {    // ticket_solved / ticket_opened_for_lock / ticket_waiting_for_solve
        emit(t.userUuid, event, map("0", Store.estimationJson(t)));
    }

    /** comment_event: {"messages":[{"messageId":..,"status":..,"author":..}]} (CommentEventResponse). */
    void commentStatus(Store.Ticket t, List<Store.Comment> comments, String status) {
        if (comments.isEmpty()) return;
        emit(t.userUuid, "comment_event", map("messages", comments.stream()
                .map(c -> map("messageId", c.id, "status", status, "author", c.fromExpert ? "expert" : "user")).toList()));
    }

    int connectedClients() {
        return server.getAllClients().size();
    }

    /** While down, every client is dropped and no new one is let in (admin/outage). */
    private volatile boolean down;

    void setDown(boolean value) {
        down = value;
        if (value) server.getAllClients().forEach(SocketIOClient::disconnect);
    }
}
