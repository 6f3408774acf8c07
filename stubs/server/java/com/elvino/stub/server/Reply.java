// Stand-in for the app's own backend (test use only): replies and the app's reply envelopes.
package com.elvino.stub.server;

import java.nio.charset.StandardCharsets;

/** A reply: HTTP code, content type and bytes. */
final class Reply {
    final int code;
    final String contentType;
    final byte[] body;

    Reply(int code, String contentType, byte[] body) {
        this.code = code;
        this.contentType = contentType;
        this.body = body;
    }

    static Reply json(int code, Object value) {
        return new Reply(code, "application/json; charset=utf-8",
                Exchange.GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    /** AuthResponse / ChatResponse / DataResponse / PurchaseResponse: {"status":"success","data":...}. */
    static Reply ok(Object data) {
        return json(200, Exchange.map("status", "success", "data", data));
    }

    /** An envelope with only a status, for the calls whose reply the app models as Unit. */
    static Reply done() {
        return json(200, Exchange.map("status", "success"));
    }

    /** {"status":"error","data":{"messages":...}} with an HTTP error code, so the Retrofit Response reports a failure. */
    static Reply error(int code, String message) {
        return json(code, Exchange.map("status", "error", "message", message,
                "data", Exchange.map("messages", message)));
    }

    static Reply text(int code, String contentType, byte[] body) {
        return new Reply(code, contentType, body);
    }

    /** Thrown by a route to answer with an error envelope. */
    static final class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
