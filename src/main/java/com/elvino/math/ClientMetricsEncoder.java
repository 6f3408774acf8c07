/*
 * Singleton Firebase ObjectEncoder tied to a clientMetrics field descriptor. encode first rejects
 * a null value, then casts the context argument to ObjectEncoderContext.
 */
package com.elvino.math;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ClientMetricsEncoder implements ObjectEncoder {
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();

    static {
        // Builds the clientMetrics field descriptor once, when the class loads.
        FieldDescriptor.of("clientMetrics");
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object value, Object encoderContext) {
        PairFactory.checkNotNull(value);
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
