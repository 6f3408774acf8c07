/*
 * Builds short IDs from the current millisecond time written in a 64-symbol alphabet. Later calls
 * within the same millisecond get a dot and a counter appended, with the static fields carrying
 * that state between calls.
 */
package com.elvino.math;

import java.util.Date;
import java.util.HashMap;

public abstract class UniqueIdGenerator {
    public static final char[] ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-_".toCharArray();

    public static final int BASE = ALPHABET.length;

    public static final HashMap DECODE_MAP;

    public static String lastTimestampId;

    public static int sequenceCounter = 0;

    public static String encode(long num) {
        StringBuilder encoded = new StringBuilder();

        // The do-while emits at least one digit, so 0 encodes as "0" and 64 as "10". A negative
        // num gives a negative remainder and an out-of-range index.
        do {
            int remainder = (int)(num % BASE);

            encoded.insert(0, ALPHABET[remainder]);
            num /= BASE;
        } while (num > 0);

        return encoded.toString();
    }

    /**
     * Generate new unique ID using Base64-like alphabet.
     *
     * @return Unique ID
     */
    public static String nextId() {
        String encodedTime = encode(new Date().getTime());

        if (!encodedTime.equals(lastTimestampId)) {
            // A new millisecond resets the counter, so the next calls within that millisecond
            // append encode(0), then encode(1).
            sequenceCounter = 0;
            lastTimestampId = encodedTime;
            return encodedTime;
        }

        return e38.s(encodedTime, ".").append(encode(sequenceCounter++)).toString();
    }

    static {
        DECODE_MAP = new HashMap<>(BASE);

        for (int index = 0; index < BASE; index++) {
            DECODE_MAP.put(ALPHABET[index], index);
        }
    }
}
