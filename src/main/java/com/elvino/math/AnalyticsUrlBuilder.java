/*
 * Builds a query string for an AnalyticsEvent inside a coroutine body. The constructor captures
 * the event, create copies it onto a fresh continuation, and invoke runs invokeSuspend on that
 * copy. The result is a newline, then the event's query, then "&key=value" for each parameter with
 * the value URL-encoded. Any exception is logged and turns the result into null.
 */
package com.elvino.math;

import com.elvino.math.data.model.common.analylics.AnalyticsEvent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AnalyticsUrlBuilder extends SuspendLambda implements BinaryFunction {
    public final AnalyticsEvent event;

    public AnalyticsUrlBuilder(AnalyticsEvent analyticsEvent, Continuation continuation) {
        super(2, continuation);
        this.event = analyticsEvent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AnalyticsUrlBuilder(this.event, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a new instance through create and runs it at once, so the captured
        // event is shared but no other state is.
        return ((AnalyticsUrlBuilder) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AnalyticsEvent analyticsEvent = this.event;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows here if the resumed result carries a failure, before any string work starts.
        ResultKt.throwOnFailure(result);
        try {
            // The leading newline is part of the output. For example, query "a=1" with params {b:
            // "x y"} gives "\na=1&b=x+y", because URLEncoder turns a space into '+'. Pair order
            // follows the map's key iteration.
            StringBuilder builder = new StringBuilder("\n" + analyticsEvent.getQuery());
            Map<String, String> params = analyticsEvent.getParams();
            for (String key : params.keySet()) {
                String encoded;
                try {
                    encoded = URLEncoder.encode(params.get(key), "utf-8");
                }
                catch (UnsupportedEncodingException unsupportedEncodingException) {
                    // Falls back to the raw value if the charset is rejected. Keys are never
                    // encoded.
                    encoded = params.get(key);
                }
                builder.append("&" + key + "=" + encoded);
            }
            return builder.toString();
        }
        catch (Exception exception) {
            LogSink logSink = ErrorLogger.sink;
            String message = exception.getMessage();
            // Uses the exception's class simple name when its message is null, so the log line
            // always has text.
            logSink.e("AnalyticsDataRepository: ".concat(message == null ? exception.getClass().getSimpleName() : message));
            exception.printStackTrace();
            logSink.e("AnalyticsDataRepository: " + Unit.INSTANCE);
            // Null is the failure result callers receive instead of a string.
            return null;
        }
    }
}
