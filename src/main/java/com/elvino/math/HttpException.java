package com.elvino.math;

import java.util.Objects;

import retrofit2.Response;

public final class HttpException extends RuntimeException {
    public final int code;
    public final String reason;

    /**
     * A null response throws with "response == null" before anything else is read. A message reads
     * like "HTTP 404 Not Found".
     */
    public HttpException(Response response) {
        super("HTTP " + (Objects.requireNonNull(response, "response == null")).code() + " " + response.message());
        this.code = response.code();
        this.reason = response.message();
    }

    /** A failed call's HTTP code and its error text (the server's error body, or "HTTP code reason"). */
    public HttpException(int code, String message) {
        super(message);
        this.code = code;
        this.reason = message;
    }
}
