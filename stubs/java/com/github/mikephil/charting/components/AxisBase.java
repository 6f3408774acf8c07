// Compile-time stand-in for MPAndroidChart's com.github.mikephil.charting.components.AxisBase (MPAndroidChart
// is not served by the registry): an axis with optional fixed bounds.
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {
    private boolean customMinimum;
    private boolean customMaximum;
    private float minimum;
    private float maximum;

    public void setAxisMinimum(float min) {
        customMinimum = true;
        minimum = min;
    }

    public void setAxisMaximum(float max) {
        customMaximum = true;
        maximum = max;
    }

    public boolean isAxisMinCustom() {
        return customMinimum;
    }

    public boolean isAxisMaxCustom() {
        return customMaximum;
    }

    public float getAxisMinimum() {
        return minimum;
    }

    public float getAxisMaximum() {
        return maximum;
    }

    /** The stand-in draws no grid lines. */
    public void setDrawGridLines(boolean enabled) {
    }
}
