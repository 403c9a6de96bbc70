/*
 * Extends st with access to chart data, per-Y-axis data and the visible X range.
 */
package unnamed;

import com.github.mikephil.charting.components.YAxis;

public interface ChartDataProvider extends st {
    CompositeCombinator getData();

    iq5 getDataByAxis(YAxis.AxisDependency axis);

    float getHighestVisibleX();

    float getLowestVisibleX();
}
