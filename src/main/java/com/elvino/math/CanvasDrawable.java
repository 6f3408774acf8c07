/*
 * Interface for content elements offering a canvas drawing method with a matrix and alpha, and a
 * method taking a RectF, matrix and flag.
 */
package com.elvino.math;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface CanvasDrawable extends ContentElement {
    void drawOnCanvas(Canvas canvas, Matrix matrix, int alpha);

    void drawRect(RectF rectF, Matrix matrix, boolean applyParents);
}
