// Compile-time stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart (MPAndroidChart is
// not served by the registry): a plain view (a ViewGroup, as the library's charts are) that draws the given points of each data set as a polyline in
// its colour, over the x range of the data (or the x axis's bounds) and the left axis's y bounds (or the
// data's), with the axes x = 0 and y = 0 where they fall inside. No touch, zoom, labels or animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Maps every entry of all data sets through one shared range, taken from the points unless the x
 * axis or the left axis has a custom bound, so a point's x lands at left + (x - minX) * w / (maxX
 * - minX); for example, x 5 in the range 0 to 10 over 200 pixels lands 100 pixels right of the
 * padding. The zoom, drag and scale flags, the legend and the right axis are only stored, and
 * drawing never reads them.
 */
public class LineChart extends ViewGroup {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private LineData data;
    private boolean drawGridBackground;
    private boolean pinchZoom = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.rgb(240, 240, 240));
        setWillNotDraw(false);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) return;
        if (drawGridBackground) canvas.drawRect(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h, gridPaint);
        if (data == null || data.getDataSetCount() == 0) return;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (xAxis.isAxisMinCustom()) minX = xAxis.getAxisMinimum();
        if (xAxis.isAxisMaxCustom()) maxX = xAxis.getAxisMaximum();
        if (axisLeft.isAxisMinCustom()) minY = axisLeft.getAxisMinimum();
        if (axisLeft.isAxisMaxCustom()) maxY = axisLeft.getAxisMaximum();
        if (!(maxX > minX) || !(maxY > minY)) return;
        float sx = w / (maxX - minX), sy = h / (maxY - minY);
        float left = getPaddingLeft(), bottom = getPaddingTop() + h;
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(1f);
        if (minY <= 0 && maxY >= 0) canvas.drawLine(left, bottom + minY * sy, left + w, bottom + minY * sy, linePaint);
        if (minX <= 0 && maxX >= 0) canvas.drawLine(left - minX * sx, getPaddingTop(), left - minX * sx, bottom, linePaint);
        canvas.save();
        canvas.clipRect(left, getPaddingTop(), left + w, bottom);
        for (LineDataSet set : data.getDataSets()) {
            Path path = new Path();
            boolean first = true;
            for (Entry e : set.getValues()) {
                float px = left + (e.getX() - minX) * sx, py = bottom - (e.getY() - minY) * sy;
                if (first) path.moveTo(px, py);
                else path.lineTo(px, py);
                first = false;
            }
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(set.getLineWidth());
            canvas.drawPath(path, linePaint);
        }
        canvas.restore();
    }
}
