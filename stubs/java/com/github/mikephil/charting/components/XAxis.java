// Compile-time stand-in for MPAndroidChart's com.github.mikephil.charting.components.XAxis (MPAndroidChart is
// not served by the registry).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
