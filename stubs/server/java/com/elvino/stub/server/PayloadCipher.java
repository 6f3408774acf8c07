// Stand-in for the app's own backend (test use only): opens the AES payloads the app's AesStringCipher makes.
package com.elvino.stub.server;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

/**
 * AES/CBC/PKCS5Padding with the key text given as a setting (never stored here). The app sends either
 * iv + data separately (encryptToPair: iv = 16 hex characters used as the IV bytes, data = Base64 of the
 * ciphertext) or one Base64 string with the IV bytes in front (encrypt).
 */
final class PayloadCipher {
    private volatile byte[] key;

    PayloadCipher(String key) {
        this.key = key == null || key.isEmpty() ? null : key.getBytes(StandardCharsets.UTF_8);
    }

    /** admin/billing/key: the key text, when the server was started without one (a test hands the app's). */
    void setKey(String key) {
        if (this.key == null) this.key = key.getBytes(StandardCharsets.UTF_8);
    }

    boolean configured() {
        return key != null;
    }

    String decrypt(String iv, String data) {
        if (key == null) throw new Reply.Failure(503, "No payload key is configured on this server.");
        if (iv == null || data == null) throw new Reply.Failure(422, "The iv and data fields are required.");
        try {
            return open(ivBytes(iv.trim()), base64(data), 0);
        } catch (Reply.Failure f) {
            throw f;
        } catch (Exception e) {
            throw new Reply.Failure(400, "The payload could not be decrypted.");
        }
    }

    /** One Base64 string: 16 IV bytes then the ciphertext. */
    String decryptPrefixed(String data) {
        if (key == null) throw new Reply.Failure(503, "No payload key is configured on this server.");
        try {
            byte[] all = base64(data);
            return open(Arrays.copyOf(all, 16), all, 16);
        } catch (Exception e) {
            throw new Reply.Failure(400, "The payload could not be decrypted.");
        }
    }

    private String open(byte[] iv, byte[] bytes, int offset) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return new String(cipher.doFinal(bytes, offset, bytes.length - offset), StandardCharsets.UTF_8);
    }

    private static byte[] ivBytes(String iv) {
        byte[] utf8 = iv.getBytes(StandardCharsets.UTF_8);
        if (utf8.length == 16) return utf8;
        if (iv.matches("[0-9a-fA-F]{32}")) {
            byte[] out = new byte[16];
            for (int i = 0; i < 16; i++) out[i] = (byte) Integer.parseInt(iv.substring(2 * i, 2 * i + 2), 16);
            return out;
        }
        byte[] decoded = base64(iv);
        if (decoded.length == 16) return decoded;
        throw new Reply.Failure(400, "The iv must be 16 bytes.");
    }

    /** Base64 with or without padding and line breaks (Android's NO_PADDING / DEFAULT flags). */
    static byte[] base64(String s) {
        String t = s.replaceAll("\\s", "").replace('-', '+').replace('_', '/');
        while (t.length() % 4 != 0) t += "=";
        return Base64.getDecoder().decode(t);
    }
}
