/*
 * Base for chart drawing: it keeps the chart data and three Paint objects set up once in the
 * constructor, a fill paint, a centred grey label paint sized from 9 dp and a 2-pixel stroke
 * paint, for subclasses to use in drawChart.
 */
package com.elvino.math;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public abstract class ChartDecorator extends PooledEventBus {
    public final ChartData chartData;
    public final Paint fillPaint;
    public final Paint labelPaint;
    public final Paint strokePaint;

    public ChartDecorator(ChartData chartData, ChartConfig config) {
        super(config, 7);
        this.chartData = chartData;

        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so fills, labels and strokes are drawn with smoothed
        // edges.
        this.fillPaint = new Paint(1);
        this.fillPaint.setStyle(Paint.Style.FILL);
        new Paint(4);
        this.labelPaint = new Paint(1);
        this.labelPaint.setColor(Color.rgb(63, 63, 63));
        this.labelPaint.setTextAlign(Paint.Align.CENTER);
        this.labelPaint.setTextSize(DensityUtils.dpToPx(9f));

        this.strokePaint = new Paint(1);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(2f);
        this.strokePaint.setColor(Color.rgb(0xFF, 0xBB, 0x73));
    }

    public abstract void drawChart(Canvas canvas);
}
