/*
 * Builds the list of sub-renderers in the chart's draw order, adding one for each draw-order item
 * that has data. Bars use BarRenderer and lines use LineRenderer. Bubble, candle and scatter data
 * use the library's own renderers.
 */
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
    public void createRenderers() {

        // The list is cleared first so that a repeated call does not add duplicate renderers.
        mRenderers.clear();

        // If the chart is no longer available, the list stays empty.
        CombinedChart chart = (CombinedChart) mChart.get();

        if (chart == null)
            return;

        for (CombinedChart.DrawOrder drawOder : chart.getDrawOrder()) {

            switch (drawOder) {
                case BAR:
                    if (chart.getBarData() != null)
                        mRenderers.add(new BarRenderer(chart, mAnimator, mViewPortHandler));
                    break;
                case BUBBLE:
                    if (chart.getBubbleData() != null)
                        mRenderers.add(new BubbleChartRenderer(chart, mAnimator, mViewPortHandler));
                    break;
                case LINE:
                    // LineRenderer casts the chart to LineCircleProvider, so a combined chart with
                    // line data must implement that interface or construction throws
                    // ClassCastException.
                    if (chart.getLineData() != null)
                        mRenderers.add(new LineRenderer(chart, mAnimator, mViewPortHandler));
                    break;
                case CANDLE:
                    if (chart.getCandleData() != null)
                        mRenderers.add(new CandleStickChartRenderer(chart, mAnimator, mViewPortHandler));
                    break;
                case SCATTER:
                    if (chart.getScatterData() != null)
                        mRenderers.add(new ScatterChartRenderer(chart, mAnimator, mViewPortHandler));
                    break;
            }
        }
    }

}
