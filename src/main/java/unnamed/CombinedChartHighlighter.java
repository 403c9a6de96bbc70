/*
 * Highlighter for combined charts. The constructor passes the chart to the superclass and leaves
 * the highlighter field null; getHighlights clears the inherited highlight buffer and then reads
 * the combined data.
 */
package unnamed;

import java.util.List;

public class CombinedChartHighlighter extends ChartHighlighter implements Highlighter {
    public HighlightData highlighter;

    public CombinedChartHighlighter(CombinedChart chart, CombinedData data) {
        super(chart);

        data.getBarData();

        highlighter = null;
    }

    @Override
    public List getHighlights(float value, float x, float y) {
        highlightBuffer.clear();
        ((CombinedChart) this.chart).getCombinedData();
        throw null;
    }
}
