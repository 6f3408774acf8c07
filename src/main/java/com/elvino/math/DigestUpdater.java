/*
 * Single-method hook that takes a byte array, a value and a MessageDigest.
 */
package com.elvino.math;

import java.security.MessageDigest;

public interface DigestUpdater {
    void updateDigest(byte[] bytes, Object value, MessageDigest digest);
}
