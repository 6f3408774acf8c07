/*
 * ValueEncoder whose switching_field picks the delegate: 0 encodes the value as a String through
 * JsonDataEncoderBuilder.b, and any other value encodes it as a Boolean through
 * JsonDataEncoderBuilder.c.
 */
package com.elvino.math;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class JsonValueEncoder implements ValueEncoder {
    public final int switching_field;

    public JsonValueEncoder(int swcfield) {
        this.switching_field = swcfield;
    }

    @Override
    public final void encode(Object size, Object objectEncoderContext) {

        switch (this.switching_field) {
            case 0:

                // The cast throws ClassCastException if the value passed is not of the type that
                // the tag expects.
                JsonDataEncoderBuilder.b((String) size, (ValueEncoderContext) objectEncoderContext);
                break;
            default:
                JsonDataEncoderBuilder.c((Boolean) size, (ValueEncoderContext) objectEncoderContext);
                break;
        }
    }
}
