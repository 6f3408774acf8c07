package com.elvino.math;

import j$.util.Objects;

public final class HttpException extends RuntimeException {
    public final int code;
    public final String reason;

    /**
     * A null response throws with "response == null" before anything else is read. A message reads
     * like "HTTP 404 Not Found".
     */
    public HttpException(ApiResult response) {
        super("HTTP " + (Objects.requireNonNull(response, "response == null")).code() + " " + response.message());
        this.code = response.code();
        this.reason = response.message();
    }
}
