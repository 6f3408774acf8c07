// Compile-time stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineDataSet (MPAndroidChart is
// not served by the registry): the points of one curve, its label, colour and line width.
package com.github.mikephil.charting.data;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {
    private final List<Entry> values;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private float lineWidth;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
        colors.add(0xFF8CEAFF);
        setLineWidth(1f);
    }

    public List<Entry> getValues() {
        return values;
    }

    public int getEntryCount() {
        return values.size();
    }

    public String getLabel() {
        return label;
    }

    /** Width in dp (kept in pixels, as the library does), 0.2 to 10. */
    public void setLineWidth(float width) {
        float dp = Math.max(0.2f, Math.min(10f, width));
        lineWidth = dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /** One colour for the whole set. */
    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public int getColor() {
        return colors.get(0);
    }

    /** The stand-in draws the line alone: no circles at the points. */
    public void setDrawCircles(boolean enabled) {
    }

    /** The stand-in draws no value labels. */
    public void setDrawValues(boolean enabled) {
    }
}
