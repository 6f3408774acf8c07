/*
 * Encodes a LogRequestBatch for Firebase encoders as an object with one field, "logRequest", that
 * holds its list of requests. A single shared INSTANCE is created in the static block. The value
 * must be a LogRequestBatch, or the cast throws ClassCastException.
 */
package com.elvino.math;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.List;

public final class LogRequestEncoder implements ObjectEncoder {
    public static final LogRequestEncoder INSTANCE;
    public static final FieldDescriptor logRequestField;

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        LogRequestBase logRequestBase = (LogRequestBase) value;
        // The list is passed to the context unchanged, so each element is encoded by whatever
        // encoder is registered for its type.
        List list = ((LogRequestBatch) logRequestBase).logRequests;
        ((ObjectEncoderContext) encoderContext).add(logRequestField, list);
    }

    static {
        INSTANCE = new LogRequestEncoder();
        logRequestField = FieldDescriptor.of("logRequest");
    }
}
