// Stand-in for the app's own backend (test use only): a small working replacement of the app's REST API,
// socket.io events and AI stream, keeping its state in memory. Not the real service.
package com.elvino.stub.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * REST on one port (JDK HttpServer), socket.io on another (netty-socketio). Paths are matched after
 * dropping leading slashes/spaces and an "api/" prefix, so the main, push and tracking base URLs may all
 * point here (the push base URL under "push/"). Settings (system properties, or start() arguments):
 * <ul>
 * <li>stub.http.port (18080), stub.socket.port (18081), stub.host (127.0.0.1)</li>
 * <li>stub.billing.key - the AES key text the app's billing payloads use (ComponentProvider case 39); no default (a test may hand the app's over: admin/billing/key)</li>
 * <li>stub.analytics.key - optional key to open analytics batches; stub.latex - optional recognition for latex/app</li>
 * <li>stub.content - optional path of another data file (default: classpath stub-server/content.json)</li>
 * </ul>
 * The solver service (MsApiClient api/v1/solvelatex) is SolverRoutes, solving with Symja; api/v1/getlatex is not served.
 */
public final class StubServer {
    /** Written into stored URLs; replaced in every JSON reply by the address the client used. */
    static final String BASE = "{base}";
    private static final Pattern ANALYTICS = Pattern.compile("(?:event/bulk/)?(\\d+)");

    @FunctionalInterface
    interface Route {
        Reply handle(Exchange ex) throws Exception;
    }

    private final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    private final SocketHub socket;
    private final ServiceRoutes services;
    private final ExecutorService pool = Executors.newCachedThreadPool();

    private StubServer(String host, int httpPort, int socketPort, String billingKey, String analyticsKey) throws IOException {
        JsonObject content = loadContent();
        seed(content);
        socket = new SocketHub(host, socketPort, id -> {
            synchronized (store) {
                Store.Account a = store.find(id);
                return a == null ? null : a.uuid;
            }
        });
        services = new ServiceRoutes(store, content, new PayloadCipher(analyticsKey));
        new AccountRoutes(store).register(routes);
        new TicketRoutes(store, socket).register(routes);
        new BillingRoutes(store, new PayloadCipher(billingKey)).register(routes);
        services.register(routes);
        new AdminRoutes(store, socket).register(routes);
        solverRoutes(routes);
        http = HttpServer.create(new InetSocketAddress(host, httpPort), 0);
        http.createContext("/", this::dispatch);
        http.setExecutor(pool);
    }

    /** Starts both servers; keys and options come from the system properties listed above. */
    public static StubServer start(int httpPort, int socketPort) throws IOException {
        return start(httpPort, socketPort, System.getProperty("stub.billing.key"));
    }

    public static StubServer start(int httpPort, int socketPort, String billingKey) throws IOException {
        StubServer s = new StubServer(System.getProperty("stub.host", "127.0.0.1"), httpPort, socketPort,
                billingKey, System.getProperty("stub.analytics.key"));
        s.socket.start();
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
        socket.stop();
        pool.shutdownNow();
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(Integer.getInteger("stub.http.port", 18080), Integer.getInteger("stub.socket.port", 18081));
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Stub backend: http://" + s.http.getAddress().getHostString() + ":" + s.httpPort()
                + "/  socket.io port " + Integer.getInteger("stub.socket.port", 18081));
    }

    /**
     * The solver service (MsApiClient api/v1/solvelatex): SolverRoutes. api/v1/getlatex has no route (404).
     */
    private static void solverRoutes(Map<String, Route> routes) {
        new SolverRoutes().register(routes);
    }

    // ---------------------------------------------------------------- content

    private static JsonObject loadContent() throws IOException {
        String path = System.getProperty("stub.content");
        if (path != null) return JsonParser.parseString(Files.readString(Path.of(path))).getAsJsonObject();
        try (InputStream in = StubServer.class.getResourceAsStream("/stub-server/content.json")) {
            if (in == null) throw new IOException("stub-server/content.json is not on the classpath");
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Experts (with their first reviews) and the small files of the data file. */
    private void seed(JsonObject content) {
        for (var f : content.getAsJsonObject("files").entrySet()) {
            JsonObject o = f.getValue().getAsJsonObject();
            byte[] bytes = o.has("base64") ? Base64.getDecoder().decode(o.get("base64").getAsString())
                    : o.get("text").getAsString().getBytes(StandardCharsets.UTF_8);
            store.files.put(f.getKey(), new Store.StoredFile(o.get("type").getAsString(), bytes));
        }
        for (var e : content.getAsJsonArray("experts")) {
            JsonObject o = e.getAsJsonObject();
            Store.Expert x = new Store.Expert();
            x.id = o.get("id").getAsInt();
            x.name = o.get("name").getAsString();
            x.photo = o.get("photo").getAsString();
            x.education = o.get("education").getAsString();
            x.online = o.get("is_online").getAsBoolean();
            x.tasksSolved = o.get("tasks_solved").getAsInt();
            o.getAsJsonArray("tags").forEach(t -> x.tags.add(t.getAsString()));
            for (var r : o.getAsJsonArray("reviews")) {
                JsonObject ro = r.getAsJsonObject();
                Store.Review rv = new Store.Review();
                rv.id = (int) store.nextId();
                rv.expertId = x.id;
                rv.rate = ro.get("rate").getAsInt();
                rv.name = ro.get("name").getAsString();
                rv.title = ro.get("title").getAsString();
                rv.comment = ro.has("comment") ? ro.get("comment").getAsString() : null;
                rv.createdAt = ro.get("created_at").getAsLong();
                x.reviews.add(rv);
            }
            store.experts.put(x.id, x);
        }
    }

    // ---------------------------------------------------------------- dispatch

    private static String normalize(String rawPath) {
        // The push server's base URL (push_api) points here under "push/".
        String p = rawPath.replaceAll("^[/\\s]+", "").replaceAll("/+$", "").replaceFirst("^push/", "");
        return (p.startsWith("api/") ? p.substring(4) : p).replaceAll("^[/\\s]+", "");
    }

    private void dispatch(HttpExchange h) throws IOException {
        try (h) {
            String path = normalize(h.getRequestURI().getPath());
            store.requestLog.add(path);
            // While the server is down the model is too: route() answers 503.
            if ((path.equals("v1/chat/completions") || path.equals("chat/completions")) && !store.down) {
                AiStream.handle(new Exchange(h, path));
                return;
            }
            Reply reply;
            try {
                reply = route(path, h);
            } catch (Reply.Failure f) {
                reply = Reply.error(f.code, f.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                reply = Reply.error(500, "Server error: " + e);
            }
            byte[] body = reply.body;
            if (reply.contentType.startsWith("application/json")) {
                String host = h.getRequestHeaders().getFirst("Host");
                String base = "http://" + (host != null ? host : "127.0.0.1:" + httpPort());
                body = new String(body, StandardCharsets.UTF_8).replace(BASE, base).getBytes(StandardCharsets.UTF_8);
            }
            h.getResponseHeaders().set("Content-Type", reply.contentType);
            h.sendResponseHeaders(reply.code, body.length == 0 ? -1 : body.length);
            try (OutputStream out = h.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private Reply route(String path, HttpExchange h) throws Exception {
        if (store.down && !path.startsWith("admin/")) return Reply.error(503, "The server is down.");
        if (path.startsWith("files/") && h.getRequestMethod().equals("GET")) {
            Store.StoredFile f;
            synchronized (store) {
                f = store.files.get(path.substring(6));
            }
            return f == null ? Reply.error(404, "No such file.") : Reply.text(200, f.contentType(), f.bytes());
        }
        Route r = routes.get(path);
        Matcher analytics = ANALYTICS.matcher(path);
        if (r == null && !analytics.matches()) return Reply.error(404, "No route for " + path);
        Exchange ex = new Exchange(h, path);
        synchronized (store) {
            return r != null ? r.handle(ex) : services.analytics(ex, analytics.group(1));
        }
    }
}
