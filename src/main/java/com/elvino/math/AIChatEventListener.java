package com.elvino.math;

import com.elvino.math.data.model.main.ai_chat.AIChatException;

import kotlin.Result;
import kotlin.ResultKt;

import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

/**
 * Turns server-sent events into sink items: each data payload is a successful Result, a failure is
 * a failed Result, and close closes the sink.
 */
public final class AIChatEventListener extends EventSourceListener {
    public final Emission sink;

    public AIChatEventListener(Emission sink) {
        this.sink = sink;
        super();
    }

    @Override
    public final void onEvent(EventSource eventSource, String string, String string2, String string3) {
        Intrinsics.checkNotNullParameter(eventSource, "eventSource");
        Intrinsics.checkNotNullParameter(string3, "data");
        // Only the data payload is forwarded. The event id and type are dropped.
        Result result = Result.box_impl(Result.constructor_impl(string3));
        ((EmissionChannel) this.sink).send(result);
    }

    @Override
    public final void onFailure(EventSource eventSource, Throwable throwable, Response response) {
        Intrinsics.checkNotNullParameter(eventSource, "eventSource");
        Result.Companion companion = Result.Companion;
        // The status code is null when no response exists, and the message is null when no
        // throwable was given.
        Result result = Result.box_impl(Result.constructor_impl(ResultKt.createFailure(new AIChatException(response
                != null ? Integer.valueOf(response.code()) : null, throwable != null ? throwable.getMessage() : null))));
        ((EmissionChannel) this.sink).send(result);
    }

    @Override
    public final void onClosed(EventSource eventSource) {
        Intrinsics.checkNotNullParameter(eventSource, "eventSource");
        // The sink is closed with no cause after the base close handling runs.
        super.onClosed(eventSource);
        ((EmissionChannel) this.sink).close(null);
    }
}
