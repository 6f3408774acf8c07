/*
 * Code point escaper that writes any code point below 32 or above maxChar as a backslash-u escape
 * and reports whether it did. Code points above 65535 become two escaped UTF-16 surrogates in
 * uppercase hex. All others are written as four digits taken from HexDigits.DIGITS.
 */
package com.elvino.math;

import java.io.StringWriter;
import java.util.Locale;

public final class t54 extends CodePointEscaper {
    public final int maxChar;
    public final int minChar;

    public t54(int maxChar) {
        super(0);
        this.minChar = 32;
        this.maxChar = maxChar;
    }

    @Override
    public final boolean escapeChar(int i, StringWriter writer) {
        int i2 = this.maxChar;
        int i3 = this.minChar;
        // Example: with maxChar 127, code point 65 returns false, while 9 (below 32) and 200
        // (above 127) are escaped.
        if (i < i3 || i > i2) {
            if (i > 65535) {
                // Code points outside the BMP are written as two escaped surrogates
                char[] chars = Character.toChars(i);
                // The surrogate hex is not zero-padded, but surrogates lie between D800 and DFFF,
                // so each always has four digits.
                String high = Integer.toHexString(chars[0]);
                Locale locale = Locale.ENGLISH;
                writer.write("\\u" + high.toUpperCase(locale) + "\\u" + Integer.toHexString(chars[1]).toUpperCase(locale));
            } else {
                writer.write("\\u");
                char[] cArr = HexDigits.DIGITS;
                // Shifts of 12, 8, 4 and 0 pick the four nibbles from most to least significant,
                // e.g. 0x00E9 gives table indices 0, 0, 14 and 9.
                writer.write(cArr[(i >> 12) & 15]);
                writer.write(cArr[(i >> 8) & 15]);
                writer.write(cArr[(i >> 4) & 15]);
                writer.write(cArr[i & 15]);
            }
            return true;
        }
        // False means nothing was written and the code point was left for the caller to emit.
        return false;
    }
}
