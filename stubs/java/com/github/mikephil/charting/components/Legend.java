// Compile-time stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend (MPAndroidChart is
// not served by the registry); the stand-in chart draws no legend of its own.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
