/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding. The key string comes from
 * CursorColumns.resolveKey, and the Base64 text uses the instance's flags. encrypt builds an IV
 * from the hex text of 8 random bytes and writes Base64 of the IV followed by the ciphertext;
 * decrypt splits the first 16 decoded bytes back off as the IV. encryptToPair uses the same IV
 * scheme but returns the IV text and the Base64 ciphertext apart, so its output cannot be passed
 * to decrypt as is. Each method returns null when the key resolves to null or when any step
 * throws.
 */
package com.elvino.math;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class AesStringCipher implements PaymentMarker {
    /**
     * Base64 flags used both to decode in decrypt and to encode in encrypt and encryptToPair, so
     * text written by one instance reads back under the same flags.
     */
    public final int flags;

    /**
     * Handed to CursorColumns.resolveKey on every call; the UTF-8 bytes of the resolved string
     * become the AES key, and the cipher accepts them only at 16, 24 or 32 bytes.
     */
    public final String key;

    /**
     * Uppercase hex digits, where each digit's index equals its value from 0 to 15.
     */
    public static final char[] HEX_DIGITS;

    static {
        new Version(11, 0);
        char[] charArray = "0123456789ABCDEF".toCharArray();
        Intrinsics.checkNotNullExpressionValue(charArray, "this as java.lang.String).toCharArray()");
        HEX_DIGITS = charArray;
    }

    public AesStringCipher(String key, int flags) {
        this.key = key;
        this.flags = flags;
    }

    public final String decrypt(String inputData) {
        Intrinsics.checkNotNullParameter(inputData, "inputData");
        try {
            String resolveKey = CursorColumns.resolveKey(this.key);
            if (resolveKey != null) {
                // A bad key length is only logged and execution goes on; if the key is not a valid
                // AES size, cipher.init throws and the catch turns that into null.
                if (!Version.isValidLength(resolveKey)) {
                    ErrorLogger.logger.error("SecurityProvider: Invalid Key Length!");
                }
                // The first 16 bytes of the decoded input are the IV
                byte[] decode = Base64.decode(inputData, this.flags);
                // Input that decodes to fewer than 16 bytes makes this constructor throw, and the
                // method returns null.
                IvParameterSpec ivParameterSpec = new IvParameterSpec(decode, 0, 16);
                Charset forName = Charset.forName("UTF-8");
                Intrinsics.checkNotNullExpressionValue(forName, "forName(charsetName)");
                byte[] bytes = resolveKey.getBytes(forName);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, "AES");
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                // 2 is Cipher.DECRYPT_MODE.
                cipher.init(2, secretKeySpec, ivParameterSpec);
                // Decrypts everything after the 16 IV bytes; a wrong key or altered text usually
                // fails the padding check and throws, which ends in null.
                byte[] doFinal = cipher.doFinal(decode, 16, decode.length - 16);
                Intrinsics.checkNotNullExpressionValue(doFinal, "doFinal(...)");
                return new String(doFinal, Charsets.UTF_8);
            }
        } catch (Throwable th) {
            // Catching Throwable turns every failure, Errors included, into a printed stack trace
            // and a null result, so callers must check for null.
            th.printStackTrace();
        }
        return null;
    }

    public final String encrypt(String inputData) {
        Intrinsics.checkNotNullParameter(inputData, "inputData");
        try {
            String resolveKey = CursorColumns.resolveKey(this.key);
            if (resolveKey != null) {
                if (!Version.isValidLength(resolveKey)) {
                    ErrorLogger.logger.error("SecurityProvider: Invalid Key Length!");
                }
                SecureRandom secureRandom = new SecureRandom();
                // Eight random bytes become hex text whose UTF-8 bytes are used as the IV; CBC
                // needs a 16-byte IV, so init fails and null comes back unless that text is 16
                // bytes long.
                byte[] bArr = new byte[8];
                secureRandom.nextBytes(bArr);
                String hexString = Version.toHexString(bArr);
                Charset forName = Charset.forName("UTF-8");
                Intrinsics.checkNotNullExpressionValue(forName, "forName(charsetName)");
                byte[] bytes = hexString.getBytes(forName);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                IvParameterSpec ivParameterSpec = new IvParameterSpec(bytes);
                Charset forName2 = Charset.forName("UTF-8");
                Intrinsics.checkNotNullExpressionValue(forName2, "forName(charsetName)");
                byte[] bytes2 = resolveKey.getBytes(forName2);
                Intrinsics.checkNotNullExpressionValue(bytes2, "this as java.lang.String).getBytes(charset)");
                SecretKeySpec secretKeySpec = new SecretKeySpec(bytes2, "AES");
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                // 1 is Cipher.ENCRYPT_MODE.
                cipher.init(1, secretKeySpec, ivParameterSpec);
                Charset forName3 = Charset.forName("UTF-8");
                Intrinsics.checkNotNullExpressionValue(forName3, "forName(charsetName)");
                byte[] bytes3 = inputData.getBytes(forName3);
                Intrinsics.checkNotNullExpressionValue(bytes3, "this as java.lang.String).getBytes(charset)");
                // PKCS5 padding rounds up to whole 16-byte blocks: a 5-byte input gives 16 bytes
                // of ciphertext, and a 16-byte input gives 32.
                byte[] doFinal = cipher.doFinal(bytes3);
                // IV is prepended to the ciphertext
                ByteBuffer allocate = ByteBuffer.allocate(doFinal.length + bytes.length);
                allocate.put(bytes);
                allocate.put(doFinal);
                String encodeToString = Base64.encodeToString(allocate.array(), this.flags);
                Intrinsics.checkNotNullExpressionValue(encodeToString, "encodeToString(...)");
                // Strips any line breaks that Base64 wrapping adds, so the result is always one
                // line.
                return StringsKt.replace(encodeToString, "\n", "", false);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike encrypt, the IV is not put in front of the ciphertext: the caller gets the IV hex
     * text as the first element and must keep it in order to decrypt. A null str fails at getBytes
     * and yields null.
     */
    public final Pair encryptToPair(String str) {
        try {
            String resolveKey = CursorColumns.resolveKey(this.key);
            if (resolveKey != null) {
                if (!Version.isValidLength(resolveKey)) {
                    ErrorLogger.logger.error("SecurityProvider: Invalid Key Length!");
                }
                SecureRandom secureRandom = new SecureRandom();
                byte[] bArr = new byte[8];
                secureRandom.nextBytes(bArr);
                String hexString = Version.toHexString(bArr);
                Charset forName = Charset.forName("UTF-8");
                Intrinsics.checkNotNullExpressionValue(forName, "forName(charsetName)");
                byte[] bytes = hexString.getBytes(forName);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                IvParameterSpec ivParameterSpec = new IvParameterSpec(bytes);
                Charset forName2 = Charset.forName("UTF-8");
                Intrinsics.checkNotNullExpressionValue(forName2, "forName(charsetName)");
                byte[] bytes2 = resolveKey.getBytes(forName2);
                Intrinsics.checkNotNullExpressionValue(bytes2, "this as java.lang.String).getBytes(charset)");
                SecretKeySpec secretKeySpec = new SecretKeySpec(bytes2, "AES");
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(1, secretKeySpec, ivParameterSpec);
                Charset forName3 = Charset.forName("UTF-8");
                Intrinsics.checkNotNullExpressionValue(forName3, "forName(charsetName)");
                byte[] bytes3 = str.getBytes(forName3);
                Intrinsics.checkNotNullExpressionValue(bytes3, "this as java.lang.String).getBytes(charset)");
                byte[] doFinal = cipher.doFinal(bytes3);
                ByteBuffer allocate = ByteBuffer.allocate(doFinal.length);
                allocate.put(doFinal);
                String encodeToString = Base64.encodeToString(allocate.array(), this.flags);
                Intrinsics.checkNotNullExpressionValue(encodeToString, "encodeToString(...)");
                // Returns the IV separately from the ciphertext
                return new Pair(hexString, StringsKt.replace(encodeToString, "\n", "", false));
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return null;
    }
}
