/*
 * Encodes a dropped-events record for Firebase encoders as two fields, a count and a reason. The
 * single shared INSTANCE and the field descriptors are built once at class load.
 */
package com.elvino.math;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class EventsDroppedEncoder implements ObjectEncoder {
    public static final EventsDroppedEncoder INSTANCE;
    public static final FieldDescriptor eventsDroppedCountField;
    public static final FieldDescriptor reasonField;

    static {
        INSTANCE = new EventsDroppedEncoder();
        // Tags 1 and 3 are the protobuf field numbers written for the count and the reason.
        eventsDroppedCountField = ReflectionHelper.withProtoTag(1, FieldDescriptor.builder("eventsDroppedCount"));
        reasonField = ReflectionHelper.withProtoTag(3, FieldDescriptor.builder("reason"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // The record's long value becomes the dropped count, and its key becomes the reason.
        LongValuePair event = (LongValuePair)value;
        long count = event.value;
        ObjectEncoderContext context = (ObjectEncoderContext)encoderContext;
        context.add(eventsDroppedCountField, count);
        context.add(reasonField, event.key);
    }
}
