/*
 * Holds a detected code's raw value, format and bounding box. At construction the box can be
 * mapped through an optional Matrix into another coordinate space. Corner points are copied before
 * any mapping, so the caller's Point objects are never changed.
 */
package com.elvino.math;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.List;

public abstract class DetectedCode {
    
    public final String rawValue;
    public final Rect boundingBox;
    public final String format;

    public DetectedCode(String rawValue, Rect rect, List cornerPoints, String format, Matrix matrix) {
        this.rawValue = rawValue;
        // Copies the rect so the caller's Rect is left untouched.
        Rect mappedRect = new Rect(rect);
        if (matrix != null) {
            RectF rectF = new RectF(mappedRect);
            matrix.mapRect(rectF);
            // The int casts truncate toward zero, so a mapped left edge of 10.7 becomes 10.
            mappedRect.set((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
        }
        this.boundingBox = mappedRect;
        int size = cornerPoints.size();
        Point[] points = new Point[size];
        for (int i = 0; i < cornerPoints.size(); i++) {
            points[i] = new Point((Point) cornerPoints.get(i));
        }
        if (matrix != null) {
            // Interleaved x/y coordinates for Matrix.mapPoints
            float[] coordinates = new float[size + size];
            for (int i = 0; i < size; i++) {
                Point point = points[i];
                int index = i + i;
                coordinates[index] = point.x;
                coordinates[index + 1] = point.y;
            }
            matrix.mapPoints(coordinates);
            for (int i = 0; i < size; i++) {
                Point point = points[i];
                int index = i + i;
                point.set((int) coordinates[index], (int) coordinates[index + 1]);
            }
        }
        this.format = format;
    }

    /**
     * A null raw value is reported as an empty string, so callers never receive null.
     */
    public final String getRawValue() {
        return this.rawValue == null ? "" : this.rawValue;
    }

}
