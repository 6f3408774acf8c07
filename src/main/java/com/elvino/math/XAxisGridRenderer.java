/*
 * Draws a chart's x axis. computeAxis finds the visible value range, and computeAxisValues stores
 * the label height on the axis settings. drawLabels writes formatted entry values at their pixel
 * positions, and drawGridLines strokes a vertical line per entry, clipped to the content area.
 * Entries from DpSliderConfig go through ValueTransformer to become pixels. Pooled PointD and
 * ChartSize objects are recycled after use.
 */
package com.elvino.math;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

public final class XAxisGridRenderer extends AxisRendererBase {
    public final DpSliderConfig axisSettings;
    public final RectF clipBounds;
    public final Path gridPath;
    public float[] gridPositions;
    public final float[] tempPoints;

    public XAxisGridRenderer(ChartConfig chartConfig, DpSliderConfig dpSliderConfig, ValueTransformer valueTransformer) {
        super(chartConfig, valueTransformer, dpSliderConfig);
        // gridPositions is reallocated in drawGridLines whenever the entry count changes.
        this.gridPositions = new float[2];
        this.gridPath = new Path();
        this.clipBounds = new RectF();
        new RectF();
        new Path();
        this.tempPoints = new float[2];
        this.axisSettings = dpSliderConfig;
        // -16777216 is 0xFF000000, opaque black. Centered alignment is the default that drawLabels
        // restores after each label.
        this.labelPaint.setColor(-16777216);
        this.labelPaint.setTextAlign(Paint.Align.CENTER);
        this.labelPaint.setTextSize(DensityUtils.convertDpToPixel(10.0f));
    }

    @Override // com.elvino.math.AxisRendererBase
    public final void computeAxis(float f, float f2) {
        RectF clipBounds = ((ChartConfig) this.viewPortHandler).contentRect;
        // The range comes from the content rect's edges only when it is wider than 10 pixels and
        // the chart is zoomed past its minimum, or the minimum scale is above 1. Otherwise the
        // given f and f2 are used.
        if (clipBounds.width() > 10.0f) {
            ChartConfig chartConfig = (ChartConfig) this.viewPortHandler;
            float f3 = chartConfig.scaleX;
            float f4 = chartConfig.minScaleX;
            if (f3 > f4 || f4 > 1.0f) {
                RectF rectF = ((ChartConfig) this.viewPortHandler).contentRect;
                float f5 = rectF.left;
                float f6 = rectF.top;
                ValueTransformer valueTransformer = this.transformer;
                valueTransformer.getClass();
                PointD leftPoint = PointD.obtain(0.0d, 0.0d);
                // The left and right pixel edges are converted back to values, and their x parts
                // become the new range.
                valueTransformer.pixelsToValues(f5, f6, leftPoint);
                float f7 = ((ChartConfig) this.viewPortHandler).contentRect.right;
                float f8 = ((ChartConfig) this.viewPortHandler).contentRect.top;
                PointD rightPoint = PointD.obtain(0.0d, 0.0d);
                valueTransformer.pixelsToValues(f7, f8, rightPoint);
                f = (float) leftPoint.x;
                f2 = (float) rightPoint.x;
                Pool pool = PointD.POOL;
                // Both points return to the pool only after their x values have been read.
                pool.recycle(leftPoint);
                pool.recycle(rightPoint);
            }
        }
        computeAxisValues(f, f2);
    }

    @Override // com.elvino.math.AxisRendererBase
    public final void computeAxisValues(float f, float f2) {
        super.computeAxisValues(f, f2);
        DpSliderConfig dpSliderConfig = this.axisSettings;
        String longestLabel = dpSliderConfig.getLongestLabel();
        Paint paint = this.labelPaint;
        paint.setTypeface(null);
        paint.setTextSize(dpSliderConfig.textSize);
        ChartSize labelSize = DensityUtils.calcTextSize(paint, longestLabel);
        float f3 = labelSize.width;
        // The text height is measured on the string "Q".
        float f4 = DensityUtils.calcTextHeight(paint, "Q");
        // The angle is 0, so cos is 1 and sin is 0, and the rotated size equals the label size.
        // For example, a width of 30 and a height of 12 give 30 by 12, and labelRotatedHeight
        // becomes 12.
        float radians = (float) Math.toRadians(0.0f);
        float abs = Math.abs((float) Math.cos(radians) * f3);
        float abs2 = Math.abs((float) Math.sin(radians) * f4);
        float abs3 = Math.abs((float) Math.sin(radians) * f3);
        float abs4 = Math.abs((float) Math.cos(radians) * f4);
        ChartSize rotatedSize = ChartSize.obtain(abs + abs2, abs3 + abs4);
        Math.round(f3);
        Math.round(f4);
        Math.round(rotatedSize.width);
        dpSliderConfig.labelRotatedHeight = Math.round(rotatedSize.height);
        Pool pool = ChartSize.POOL;
        pool.recycle(rotatedSize);
        pool.recycle(labelSize);
    }

    public final void drawLabels(Canvas canvas, float f, AnchorPoint anchor) {
        DpSliderConfig dpSliderConfig = this.axisSettings;
        dpSliderConfig.getClass();
        // The array holds interleaved x,y pairs. Only the x slots are filled and read, so entries
        // [0, 5] become [0, 0, 5, 0].
        float[] fArr = new float[dpSliderConfig.entryCount * 2];
        for (int i = 0; i < fArr.length; i += 2) {
            fArr[i] = dpSliderConfig.entries[i / 2];
        }
        this.transformer.valuesToPixels(fArr);
        for (int i2 = 0; i2 < fArr.length; i2 += 2) {
            float f4 = fArr[i2];
            // Only labels whose pixel x falls inside both the left and right bounds are drawn.
            if (((ChartConfig) this.viewPortHandler).isInBoundsLeft(f4) && ((ChartConfig) this.viewPortHandler).isInBoundsRight(f4)) {
                DecimalFormatter formatter = dpSliderConfig.valueFormatter;
                // The formatter is cached and rebuilt only when it is missing or its decimals
                // differ from the config's.
                if (formatter == null || formatter.decimals != dpSliderConfig.decimals) {
                    dpSliderConfig.valueFormatter = new DecimalFormatter(dpSliderConfig.decimals);
                }
                String label = dpSliderConfig.valueFormatter.format(dpSliderConfig.entries[i2 / 2]);
                Paint paint = this.labelPaint;
                Paint.FontMetrics fontMetrics = DensityUtils.fontMetricsBuffer;
                float lineSpacing = paint.getFontMetrics(fontMetrics);
                int length = label.length();
                Rect rect = DensityUtils.textBoundsBuffer;
                paint.getTextBounds(label, 0, length, rect);
                // -rect.left moves the glyph bounds to start at x, and -ascent moves the baseline
                // so the text top sits at y. An anchor then shifts the label by a fraction of its
                // width and line height: anchor.x 0.5 on a 20 px label moves it 10 px left.
                float f5 = (0.0f - rect.left) + 0.0f;
                float f6 = -fontMetrics.ascent + 0.0f;
                Paint.Align textAlign = paint.getTextAlign();
                // The offsets assume left alignment, so it is set for the draw and the previous
                // alignment is restored afterwards.
                paint.setTextAlign(Paint.Align.LEFT);
                float f7 = f5;
                float f8 = f6;
                if (anchor.x != 0.0f || anchor.y != 0.0f) {
                    f7 = f5 - (rect.width() * anchor.x);
                    f8 = f6 - (lineSpacing * anchor.y);
                }
                canvas.drawText(label, f7 + f4, f8 + f, paint);
                paint.setTextAlign(textAlign);
            }
        }
    }

    public final void drawGridLines(Canvas canvas) {
        DpSliderConfig dpSliderConfig = this.axisSettings;
        if (dpSliderConfig.drawGridLines && dpSliderConfig.enabled) {
            int save = canvas.save();
            this.clipBounds.set(((ChartConfig) this.viewPortHandler).contentRect);
            RectF rectF = this.clipBounds;
            // A negative inset widens the clip by the grid line width on each side, so lines at
            // the edges keep their full stroke.
            rectF.inset(-this.axis.gridLineWidth, 0.0f);
            canvas.clipRect(this.clipBounds);
            float[] fArr = this.gridPositions;
            int i = this.axis.entryCount * 2;
            if (fArr.length != i) {
                this.gridPositions = new float[dpSliderConfig.entryCount * 2];
            }
            float[] fArr2 = this.gridPositions;
            for (int i2 = 0; i2 < fArr2.length; i2 += 2) {
                float[] fArr3 = dpSliderConfig.entries;
                int i3 = i2 / 2;
                fArr2[i2] = fArr3[i3];
                // Both slots hold the entry, and only the transformed x is used for the line.
                fArr2[i2 + 1] = fArr3[i3];
            }
            this.transformer.valuesToPixels(fArr2);
            Paint paint = this.gridPaint;
            paint.setColor(dpSliderConfig.gridColor);
            paint.setStrokeWidth(dpSliderConfig.gridLineWidth);
            paint.setPathEffect(null);
            Path path = this.gridPath;
            path.reset();
            for (int i4 = 0; i4 < fArr2.length; i4 += 2) {
                float f = fArr2[i4];
                float f2 = fArr2[i4 + 1];
                // Each line runs from the content bottom to the content top at the entry's pixel
                // x. The path is reset after each draw so earlier lines are not stroked again.
                path.moveTo(f, ((ChartConfig) this.viewPortHandler).contentRect.bottom);
                path.lineTo(f, ((ChartConfig) this.viewPortHandler).contentRect.top);
                canvas.drawPath(path, paint);
                path.reset();
            }
            // Restoring to the saved count removes the clip set above.
            canvas.restoreToCount(save);
        }
    }
}
