/*
 * Small factories for MediaCodec.CryptoInfo.Pattern, which counts encrypted blocks and then
 * skipped blocks in a repeating pattern.
 */
package com.elvino.math;

import android.media.MediaCodec;

public abstract class CryptoPatterns {

    public static void noOp() {}

    public static MediaCodec.CryptoInfo.Pattern createDefaultPattern() {
        // Both counts are zero.
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static MediaCodec.CryptoInfo.Pattern createPattern(int blocksToEncrypt, int blocksToSkip) {
        return new MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip);
    }
}
