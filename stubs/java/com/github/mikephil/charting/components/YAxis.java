// Compile-time stand-in for MPAndroidChart's com.github.mikephil.charting.components.YAxis (MPAndroidChart is
// not served by the registry).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
