/*
 * Supplies bar chart data and the lowest and highest visible x values.
 */
package com.elvino.math;

public interface ChartDataProvider extends ChartProviderBase
{
    float getHighestVisibleX();
    float getLowestVisibleX();
    BarChartData getData();
}
