package chart.renderer;

import com.github.mikephil.charting.charts.CombinedChart;

import com.github.mikephil.charting.renderer.ScatterChartRenderer;

import com.github.mikephil.charting.utils.ViewPortHandler;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.renderer.BubbleChartRenderer;
import com.github.mikephil.charting.renderer.CandleStickChartRenderer;
import com.github.mikephil.charting.renderer.CombinedChartRenderer;

public class CombinedRenderer extends CombinedChartRenderer {

    public CombinedRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void l() {

        // Rebuilt on every call so the renderers follow the current draw order and data.
        f.clear();

        CombinedChart chart = (CombinedChart) g.get();

        // With no chart, f is left empty.
        if (chart == null)
            return;

        for (CombinedChart.a_2 drawOder : chart.getDrawOrder()) {

            switch (drawOder) {
                // Bar and line data use the renderers of this package; the other types use i4
                // renderers.
                case BAR:
                    if (chart.getBarData() != null)
                        f.add(new BarRenderer(chart, b, (ViewPortHandler) a_5));
                    break;
                case BUBBLE:
                    if (chart.getBubbleData() != null)
                        f.add(new BubbleChartRenderer(chart, b, (ViewPortHandler) a_5));
                    break;
                case LINE:
                    // LineRenderer casts the chart to LineCircleProvider, so the chart passed here
                    // must implement it.
                    if (chart.getLineData() != null)
                        f.add(new LineRenderer(chart, b, (ViewPortHandler) a_5));
                    break;
                case CANDLE:
                    if (chart.getCandleData() != null)
                        f.add(new CandleStickChartRenderer(chart, b, (ViewPortHandler) a_5));
                    break;
                case SCATTER:
                    if (chart.getScatterData() != null)
                        f.add(new ScatterChartRenderer(chart, b, (ViewPortHandler) a_5));
                    break;
            }
        }
    }

}
