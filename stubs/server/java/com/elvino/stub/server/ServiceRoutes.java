// Stand-in for the app's own backend (test use only): quiz/knowledge content, image-to-LaTeX, push devices,
// purchase tracking, analytics upload, device specs, IP info.
package com.elvino.stub.server;

import com.google.gson.JsonObject;

import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.Set;

import static com.elvino.stub.server.Exchange.map;

final class ServiceRoutes {
    private final Store store;
    private final JsonObject content;     // the data file: knowledge, experts, devices, files
    private final PayloadCipher analyticsCipher;

    ServiceRoutes(Store store, JsonObject content, PayloadCipher analyticsCipher) {
        this.store = store;
        this.content = content;
        this.analyticsCipher = analyticsCipher;
    }

    void register(Map<String, StubServer.Route> r) {
        r.put("quiz-content/get", ex -> Reply.json(200, map("status", "success", "data", content.get("knowledge"))));
        r.put("latex/app", this::latex);
        r.put("device/add", ex -> pushDevice(ex, true));
        r.put("device/update", ex -> pushDevice(ex, false));
        r.put("store", this::track);
        r.put("device/info", this::deviceInfo);
        r.put("ip", ex -> Reply.text(200, "text/plain", (store.publicIp != null ? store.publicIp
                : ex.http.getRemoteAddress().getAddress().getHostAddress()).getBytes()));
        r.put("country", ex -> Reply.text(200, "text/plain", System.getProperty("stub.country", "US").getBytes()));
    }

    /**
     * latex/app {img, mkt} -> ExpertChatLatexSolveResponse {status, data:{microsoft: LatexResponse}}. The
     * recognition is the LaTeX a test set (admin/latex or -Dstub.latex); without one, an image whose bytes
     * are plain UTF-8 text is read as that LaTeX. An empty image, a picture without ink (one even tone), or
     * one that is neither, fails. Failures come as the recognition service sends them: HTTP 200 with
     * isError and the errorMessage.
     */
    private Reply latex(Exchange ex) {
        String img = ex.str("img");
        if (img == null || img.isBlank()) return latexFailure("The image is empty.");
        String data = img.contains(",") && img.startsWith("data:") ? img.substring(img.indexOf(',') + 1) : img;
        byte[] bytes;
        try {
            bytes = PayloadCipher.base64(data);
        } catch (IllegalArgumentException e) {
            return latexFailure("The image is not Base64.");
        }
        if (bytes.length == 0) return latexFailure("The image is empty.");
        if (isBlankPicture(bytes)) return latexFailure("No math was recognised in the image.");
        String latex = store.latexRecognition != null ? store.latexRecognition : System.getProperty("stub.latex");
        if (latex == null) latex = asText(bytes);
        if (latex == null || latex.isBlank()) return latexFailure("No math was recognised in the image.");
        return Reply.json(200, map("status", "success", "data", map("microsoft",
                map("latex", latex, "ocrText", latex, "isError", false, "timestamp", System.currentTimeMillis() / 1000f))));
    }

    private static Reply latexFailure(String message) {
        return Reply.json(200, map("status", "error", "data", map("microsoft",
                map("isError", true, "errorMessage", message))));
    }

    private static String asText(byte[] bytes) {
        try {
            String s = StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes)).toString();
            return s.chars().allMatch(c -> c >= 0x20 || c == '\n' || c == '\t') ? s.trim() : null;
        } catch (CharacterCodingException e) {
            return null;
        }
    }

    /** PushState keyed by user_token: add stores it, update merges into a known device. */
    private Reply pushDevice(Exchange ex, boolean add) {
        String token = ex.required("user_token");
        Map<String, Object> device = store.devices.get(token);
        if (!add && device == null) throw new Reply.Failure(404, "Unknown device.");
        if (add || device == null) store.devices.put(token, device = map());
        for (var e : ex.json.entrySet()) if (!e.getValue().isJsonNull()) device.put(e.getKey(), e.getValue().getAsString());
        return Reply.done();
    }

    /** /store: TrackingRequest {event_id, event_type (install/purchase/subscribe), productId, price}. */
    private Reply track(Exchange ex) {
        String type = ex.required("event_type");
        if (!Set.of("install", "purchase", "subscribe").contains(type))
            throw new Reply.Failure(422, "Unknown event_type.");
        String id = ex.required("event_id");
        boolean repeated = store.tracking.stream().anyMatch(t -> id.equals(t.get("event_id")));
        if (!repeated) store.tracking.add(map("event_id", id, "event_type", type,
                "productId", ex.str("productId"), "price", ex.str("price")));
        return Reply.json(200, map("status", "success", "message", repeated ? "Already stored." : "Stored."));
    }

    /**
     * Analytics batch (AnalyticsApi: POST <project id> with a text body). Kept as sent; when an analytics
     * key is set, the body (IV-prefixed AES) is decrypted too.
     */
    Reply analytics(Exchange ex, String projectId) {
        String body = ex.body.trim();
        if (body.startsWith("\"")) body = Exchange.GSON.fromJson(body, String.class);
        if (body.isEmpty()) throw new Reply.Failure(422, "Empty batch.");
        String plain = analyticsCipher.configured() ? analyticsCipher.decryptPrefixed(body) : null;
        store.analytics.add(map("project_id", projectId, "body", body, "decrypted", plain));
        return Reply.done();
    }

    /** device/info (SpecsApi): form model, brand, manufacturer, has_play_store -> DeviceInfoResponse. */
    private Reply deviceInfo(Exchange ex) {
        String model = ex.required("model");
        for (var d : content.getAsJsonArray("devices")) {
            JsonObject o = d.getAsJsonObject();
            if (o.get("modelVersionCode").getAsString().equalsIgnoreCase(model)
                    || o.get("modelProductName").getAsString().equalsIgnoreCase(model))
                return Reply.json(200, map("status", 1, "message", "Device found", "data", o));
        }
        return Reply.json(200, map("status", 0, "message", "Device Not found!"));
    }

    /**
     * A picture with no marks on it: every pixel within a small distance of the mean tone. Bytes that
     * are not a picture are not blank (they may be text).
     */
    static boolean isBlankPicture(byte[] bytes) {
        java.awt.image.BufferedImage image;
        try {
            image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(bytes));
        } catch (java.io.IOException | LinkageError e) {
            return false;   // not a picture this JVM can read
        }
        if (image == null) return false;
        int w = image.getWidth(), h = image.getHeight();
        long sum = 0;
        int[] tones = new int[w * h];
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) {
                int rgb = image.getRGB(x, y);
                int tone = (((rgb >> 16) & 0xff) * 299 + ((rgb >> 8) & 0xff) * 587 + (rgb & 0xff) * 114) / 1000;
                tones[y * w + x] = tone;
                sum += tone;
            }
        int mean = (int) (sum / Math.max(1, tones.length));
        int marked = 0;
        for (int t : tones) if (Math.abs(t - mean) > 48) marked++;
        // Fewer than one pixel in a thousand that stands out from the background: nothing is written.
        return marked * 1000L < tones.length;
    }
}
