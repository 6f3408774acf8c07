/*
 * Converts bytes, digit strings and text into base-900 codeword characters appended to a
 * StringBuilder. encodeBinary packs six bytes at a time into five codewords. encodeNumeric
 * converts up to 44 digits at a time through BigInteger. encodeText maps each character to a value
 * below 30 under one of four submodes, then packs those values in pairs. The static lookup tables
 * are built once from the character arrays and let encodeText find a character's index in the
 * mixed or punctuation set without a search.
 */
package com.elvino.math;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public abstract class Base900Codec {

    public static final byte[] MIXED_CHARS = {};

    public static final byte[] PUNCTUATION_CHARS = {};

    /**
     * Indexed by character code below 128; each entry holds that character's position in
     * MIXED_CHARS, or -1 when the character is absent.
     */
    public static final byte[] MIXED_LOOKUP = new byte[128];

    public static final byte[] PUNCTUATION_LOOKUP = new byte[128];

    public static final Charset CHARSET = StandardCharsets.ISO_8859_1;

    static {
        // Filling with -1 first makes every code not in the array read as absent; only positive
        // bytes are indexed, since a negative byte would be an out-of-range index.
        Arrays.fill(MIXED_LOOKUP, (byte) -1);
        for (int i = 0; i < MIXED_CHARS.length; i++) {
            byte b = MIXED_CHARS[i];
            if (b > 0) {
                MIXED_LOOKUP[b] = (byte) i;
            }
        }
        Arrays.fill(PUNCTUATION_LOOKUP, (byte) -1);
        for (int i = 0; i < PUNCTUATION_CHARS.length; i++) {
            byte b = PUNCTUATION_CHARS[i];
            if (b > 0) {
                PUNCTUATION_LOOKUP[b] = (byte) i;
            }
        }
    }

    public static void encodeBinary(byte[] bytes, int count, int startMode, StringBuilder sb) {
        // The leading marker depends on the input: a single byte with startMode 0 takes the first,
        // a count divisible by 6 takes the second, and anything else takes the third.
        sb.append(count == 1 && startMode == 0 ? '\u0391' : count % 6 == 0 ? '\u039c' : '\u0385');
        int idx;
        if (count >= 6) {
            char[] chars = new char[5];
            // Each full group of 6 bytes forms a 48-bit big-endian value, which always fits in
            // five base-900 digits because 900^5 exceeds 2^48.
            for (idx = 0; count - idx >= 6; idx += 6) {
                long value = 0L;
                for (int k = 0; k < 6; k++) {
                    value = (value << 8) + (bytes[idx + k] & 0xff);
                }
                // Digits come out least significant first, so the loop below appends them in
                // reverse.
                for (int k = 0; k < 5; k++) {
                    chars[k] = (char) (int) (value % 900L);
                    value /= 900L;
                }
                for (int k = 4; k >= 0; k--) {
                    sb.append(chars[k]);
                }
            }
        } else {
            idx = 0;
        }
        // Leftover bytes (count % 6, or all of them when count is below 6) go out as one char per
        // byte. Example: count 14 gives two groups of five codewords, then two raw chars.
        for (; idx < count; idx++) {
            sb.append((char) (bytes[idx] & 0xff));
        }
    }

    public static void encodeNumeric(int start, int count, String msg, StringBuilder sb) {
        StringBuilder tmp = new StringBuilder(count / 3 + 1);
        BigInteger num900 = BigInteger.valueOf(900L);
        BigInteger num0 = BigInteger.valueOf(0L);
        int len;
        // Works in chunks of at most 44 digits, so 50 digits become one chunk of 44 and one of 6.
        for (int idx = 0; idx < count; idx += len) {
            tmp.setLength(0);
            len = Math.min(44, count - idx);
            int pos = start + idx;
            // The leading 1 keeps leading zeros: "007" becomes 1007, which yields digits 107 and
            // 1, appended as 1 then 107. The substring must hold only digits, or BigInteger throws
            // NumberFormatException.
            BigInteger bigint = new BigInteger("1" + msg.substring(pos, pos + len));
            do {
                tmp.append((char) bigint.mod(num900).intValue());
                bigint = bigint.divide(num900);
            } while (!bigint.equals(num0));
            int length = tmp.length();
            while (--length >= 0) {
                sb.append(tmp.charAt(length));
            }
        }
    }

    // Submodes: 0 = upper, 1 = lower, 2 = mixed, 3 = punctuation.
    public static int encodeText(CharSequence msg, int start, int count, StringBuilder sb, int submode) {
        // Collects one value below 30 per character before packing. A submode switch appends a
        // control value and continues without advancing idx, so the same character is examined
        // again in the new submode.
        StringBuilder tmp = new StringBuilder(count);
        int idx = 0;
        // At least one character is read before count is tested, so count must be 1 or more. Each
        // character must also be below 128 to index the lookup tables.
        while (true) {
            int pos = start + idx;
            int ch = msg.charAt(pos);
            byte code;
            char value;
            if (submode != 0) {
                if (submode != 1) {
                    if (submode != 2) {
                        code = PUNCTUATION_LOOKUP[ch];
                        if (code == -1) {
                            // A character outside the punctuation set returns the encoder to upper
                            // submode, where it is retried.
                            tmp.append('\u001d');
                            submode = 0;
                            continue;
                        }
                    } else {
                        code = MIXED_LOOKUP[ch];
                        if (code == -1) {
                            if (isUpperOrSpace((char) ch)) {
                                tmp.append('\u001c');
                                submode = 0;
                                continue;
                            }
                            if (isLowerOrSpace((char) ch)) {
                                tmp.append('\u001b');
                                submode = 1;
                                continue;
                            }
                            // Latches to punctuation only when the following character is also
                            // punctuation; otherwise the 29 below shifts for this one character
                            // and mixed submode stays in effect.
                            if (++pos < count && PUNCTUATION_LOOKUP[msg.charAt(pos)] != -1) {
                                tmp.append('\u0019');
                                submode = 3;
                                continue;
                            }
                            tmp.append('\u001d');
                            code = PUNCTUATION_LOOKUP[ch];
                        }
                    }
                    value = (char) code;
                } else if (!isLowerOrSpace((char) ch)) {
                    // In lower submode an uppercase letter is written after 27 without changing
                    // submode, so only that one character is upper.
                    if (isUpperOrSpace((char) ch)) {
                        tmp.append('\u001b');
                        ch -= 65;
                        value = (char) ch;
                    } else {
                        if (MIXED_LOOKUP[ch] != -1) {
                            tmp.append('\u001c');
                            submode = 2;
                            continue;
                        }
                        tmp.append('\u001d');
                        code = PUNCTUATION_LOOKUP[ch];
                        value = (char) code;
                    }
                } else if (ch != 32) {
                    ch -= 97;
                    value = (char) ch;
                } else {
                    // Space is 26 in both letter submodes.
                    value = '\u001a';
                }
            } else if (!isUpperOrSpace((char) ch)) {
                if (isLowerOrSpace((char) ch)) {
                    tmp.append('\u001b');
                    submode = 1;
                    continue;
                }
                if (MIXED_LOOKUP[ch] != -1) {
                    tmp.append('\u001c');
                    submode = 2;
                    continue;
                }
                // 29 followed by the punctuation value shifts for one character only; submode
                // stays upper.
                tmp.append('\u001d');
                code = PUNCTUATION_LOOKUP[ch];
                value = (char) code;
            } else if (ch != 32) {
                ch -= 65;
                value = (char) ch;
            } else {
                value = '\u001a';
            }
            tmp.append(value);
            if (++idx >= count) {
                int length = tmp.length();
                char total = '\0';
                // Pairs values as first*30+second, so each output char is below 900. Example:
                // values 1, 2, 3 give 32, then 3*30+29 = 119 for the odd last value.
                for (int k = 0; k < length; k++) {
                    if (k % 2 != 0) {
                        total = (char) (tmp.charAt(k) + total * 30);
                        sb.append(total);
                    } else {
                        total = tmp.charAt(k);
                    }
                }
                if (length % 2 != 0) {
                    sb.append((char) (total * 30 + 29));
                }
                // Returns the submode in effect at the end so a caller can continue encoding from
                // it.
                return submode;
            }
        }
    }

    /**
     * Space counts as both lower and upper, so either letter submode emits it without a switch.
     */
    public static boolean isLowerOrSpace(char c) {
        return c == ' ' || c >= 'a' && c <= 'z';
    }

    public static boolean isUpperOrSpace(char c) {
        return c == ' ' || c >= 'A' && c <= 'Z';
    }
}
