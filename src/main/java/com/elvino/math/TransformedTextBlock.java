/*
 * Builds a DetectedCode from three values read off the zzsk object, an empty string and the given
 * Matrix.
 */
package com.elvino.math;

import android.graphics.Matrix;

import com.google.android.gms.internal.mlkit_vision_text_common.zzsk;

public final class TransformedTextBlock extends DetectedCode {
    public TransformedTextBlock(zzsk s, Matrix matrix) {
        super(s.zzd(), s.zzc(), s.zze(), "", matrix);
        s.zzb();
        s.zza();
    }
}
