/*
 * Byte buffer that turns its contents into one line of text in the LineReader's charset, dropping
 * one trailing carriage return.
 */
package com.elvino.math;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class DecodingByteStream extends ByteArrayOutputStream {
    public final LineReader config;

    public DecodingByteStream(LineReader config, int size) {
        super(size);
        this.config = config;
    }

    @Override
    public final String toString() {
        int length = count;
        // Only a single final '\r' is trimmed, so the bytes a b \r give "ab". An empty buffer
        // gives an empty string.
        if (length > 0 && buf[length - 1] == '\r') {
            length--;
        }
        try {
            return new String(buf, 0, length, config.charset.name());
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
