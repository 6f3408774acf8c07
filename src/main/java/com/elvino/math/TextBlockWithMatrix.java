/*
 * Recognized text block that carries its lines alongside the base detected-code data and a
 * transform matrix. One constructor takes these pieces directly. The other reads text, bounds,
 * corner points and language from a library text block, and builds the lines through a PointMapper
 * that uses the same matrix.
 */
package com.elvino.math;

import android.graphics.Matrix;
import android.graphics.Rect;

import com.google.android.gms.internal.mlkit_vision_text_common.zzbx;
import com.google.android.gms.internal.mlkit_vision_text_common.zzse;

import java.util.List;

public final class TextBlockWithMatrix extends DetectedCode {
    public final List lines;

    public TextBlockWithMatrix(Matrix matrix, Rect rect, String text, String language, List cornerPoints, List lines) {
        super(text, rect, cornerPoints, language, matrix);
        this.lines = lines;
    }

    public TextBlockWithMatrix(zzse textBlock, Matrix matrix) {
        super(textBlock.zze(), textBlock.zzc(), textBlock.zzf(), textBlock.zzd(), matrix);
        this.lines = zzbx.zza(textBlock.zzg(), new PointMapper(matrix, 1));
    }
}
