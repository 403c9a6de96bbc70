/*
 * Adds to ChartDataProvider access to line data as a vk2.
 */
package unnamed;

public interface LineChartDataProvider extends ChartDataProvider {
    vk2 getLineData();
}
