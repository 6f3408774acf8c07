/*
 * Adapts OkHttp's event-source callbacks to the Emission sink passed in at construction. The event
 * source calls the three overrides, and the sink is the only state they share.
 */
package com.elvino.math;

import com.elvino.math.data.model.main.ai_chat.AIChatException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

/**
 * Turns server-sent events into sink items: each data payload is sent as its text, a failure as the
 * AIChatException that fails the stream, and close closes the sink.
 */
public final class AIChatEventListener extends EventSourceListener {
    /**
     * Every callback casts this to EmissionChannel, so a sink of any other Emission type fails
     * with ClassCastException.
     */
    public final Emission sink;

    public AIChatEventListener(Emission sink) {
        super();
        this.sink = sink;
    }

    /**
     * Only the data payload is forwarded. The id and type arguments are ignored, and a null
     * payload fails the parameter check before anything is sent.
     */
    @Override
    public final void onEvent(EventSource eventSource, String string, String string2, String string3) {
        Intrinsics.checkNotNullParameter(eventSource, "eventSource");
        Intrinsics.checkNotNullParameter(string3, "data");
        ((EmissionChannel) this.sink).send(string3);
    }

    @Override
    public final void onFailure(EventSource eventSource, Throwable throwable, Response response) {
        Intrinsics.checkNotNullParameter(eventSource, "eventSource");
        // Either part may be null: the status code is absent when no response arrived, and the
        // message is absent when no throwable was given.
        Object result = new AIChatException(response
                != null ? Integer.valueOf(response.code()) : null, throwable != null ? throwable.getMessage() : null);
        ((EmissionChannel) this.sink).send(result);
    }

    @Override
    public final void onClosed(EventSource eventSource) {
        Intrinsics.checkNotNullParameter(eventSource, "eventSource");
        super.onClosed(eventSource);
        ((EmissionChannel) this.sink).close(null);
    }
}
