// Stand-in for the app's own backend (test use only): the AI model, as a chat-completions SSE stream.
package com.elvino.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.elvino.stub.server.Exchange.map;

/**
 * AIRequest {messages:[{role, content}], model, stream} -> "data: {choices:[{delta:{content}}]}" chunks, one
 * word each, then "data: [DONE]". The reply is made from the last user message: it is echoed, then
 * restated with the speaker's pronouns turned around. No question, no stream: a 400 error body.
 */
final class AiStream {
    private static final Map<String, String> SWAP = Map.ofEntries(Map.entry("i", "you"), Map.entry("me", "you"),
            Map.entry("my", "your"), Map.entry("mine", "yours"), Map.entry("am", "are"), Map.entry("you", "I"),
            Map.entry("your", "my"), Map.entry("yours", "mine"), Map.entry("myself", "yourself"));

    private AiStream() {
    }

    static void handle(Exchange ex) throws IOException {
        String question = lastUserMessage(ex.json.getAsJsonArray("messages"));
        if (question == null) {
            byte[] body = Exchange.GSON.toJson(map("error", map("message", "messages must hold a user message",
                    "type", "invalid_request_error"))).getBytes(StandardCharsets.UTF_8);
            ex.http.getResponseHeaders().set("Content-Type", "application/json");
            ex.http.sendResponseHeaders(400, body.length);
            ex.http.getResponseBody().write(body);
            return;
        }
        ex.http.getResponseHeaders().set("Content-Type", "text/event-stream");
        ex.http.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.http.sendResponseHeaders(200, 0);
        OutputStream out = ex.http.getResponseBody();
        String id = "chatcmpl-stub-" + Store.randomHex(6);
        List<String> words = answerWords(question);
        for (int i = 0; i < words.size(); i++) {
            String piece = (i == 0 ? "" : " ") + words.get(i);
            send(out, Exchange.GSON.toJson(map("id", id, "object", "chat.completion.chunk",
                    "model", ex.str("model") == null ? "stub" : ex.str("model"),
                    "choices", List.of(map("index", 0, "delta", map("content", piece))))));
            sleep();
        }
        send(out, Exchange.GSON.toJson(map("id", id, "object", "chat.completion.chunk",
                "choices", List.of(map("index", 0, "delta", map(), "finish_reason", "stop")))));
        send(out, "[DONE]");
        out.close();
    }

    private static String lastUserMessage(JsonArray messages) {
        if (messages == null) return null;
        String last = null;
        for (JsonElement m : messages) {
            var o = m.getAsJsonObject();
            if (o.has("role") && o.get("role").getAsString().equals("user") && o.has("content")
                    && !o.get("content").getAsString().isBlank()) last = o.get("content").getAsString().trim();
        }
        return last;
    }

    static List<String> answerWords(String question) {
        List<String> words = new ArrayList<>(List.of("You", "asked:"));
        String[] asked = question.split("\\s+");
        words.addAll(List.of(asked));
        words.addAll(List.of("In", "other", "words,"));
        for (String w : asked) {
            String core = w.replaceAll("[^\\p{L}']", "");
            String swapped = SWAP.get(core.toLowerCase());
            words.add(swapped == null ? w : w.replace(core, swapped));
        }
        return words;
    }

    private static void send(OutputStream out, String data) throws IOException {
        out.write(("data: " + data + "\n\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    private static void sleep() {
        try {
            Thread.sleep(Long.getLong("stub.ai.delay.ms", 15));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
