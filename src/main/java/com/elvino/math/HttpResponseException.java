/*
 * Unchecked exception with three ways to build its message: a message and cause from the caller,
 * an HTTP response's status, or a fixed missing-fields text.
 */
package com.elvino.math;

import okhttp3.Response;

public final class HttpResponseException extends RuntimeException {
    public HttpResponseException(String str, Exception exception) {
        super(str, exception);
    }

    public HttpResponseException(Response response) {
        // Example: code 404 with message Not Found gives HTTP 404: Not Found.
        super("HTTP " + response.code() + ": " + response.message());
    }

    public HttpResponseException() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }
}
