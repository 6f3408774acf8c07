package com.elvino.math;

import kotlin.Pair;

/**
 * The string cipher the app's stores and payloads use (implemented by AesStringCipher): each
 * method returns null when the value cannot be encrypted or decrypted.
 */
public interface PaymentMarker {
    String encrypt(String inputData);

    String decrypt(String inputData);

    /** Ciphertext without the IV prefix; first = IV text, second = ciphertext. */
    Pair encryptToPair(String str);
}
