package com.elvino.math;

/**
 * A major.minor version, and the checks and formats that the string cipher needs.
 */
public final class Version {
    public final int major;
    public final int minor;

    public Version(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    /**
     * AES takes keys of 16, 24 or 32 bytes.
     */
    public static boolean isValidLength(String key) {
        int length = key.getBytes(java.nio.charset.StandardCharsets.UTF_8).length;
        return length == 16 || length == 24 || length == 32;
    }

    /**
     * Uppercase hex text, two digits a byte.
     */
    public static String toHexString(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int value = bytes[i] & 0xFF;
            chars[i * 2] = AesStringCipher.HEX_DIGITS[value >>> 4];
            chars[i * 2 + 1] = AesStringCipher.HEX_DIGITS[value & 0x0F];
        }
        return new String(chars);
    }
}
