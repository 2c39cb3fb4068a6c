package chart.renderer;

import com.github.mikephil.charting.charts.CombinedChart;

import i4.o_2;

import k4.k_2;

public class CombinedRenderer extends i4.f_2 {

    public CombinedRenderer(CombinedChart chart, y3.a_2 animator, k_2 viewPortHandler) {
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
                        f.add(new BarRenderer(chart, b, (k_2) a_5));
                    break;
                case BUBBLE:
                    if (chart.getBubbleData() != null)
                        f.add(new i4.d_2(chart, b, (k_2) a_5));
                    break;
                case LINE:
                    // LineRenderer casts the chart to LineCircleProvider, so the chart passed here
                    // must implement it.
                    if (chart.getLineData() != null)
                        f.add(new LineRenderer(chart, b, (k_2) a_5));
                    break;
                case CANDLE:
                    if (chart.getCandleData() != null)
                        f.add(new i4.e_2(chart, b, (k_2) a_5));
                    break;
                case SCATTER:
                    if (chart.getScatterData() != null)
                        f.add(new o_2(chart, b, (k_2) a_5));
                    break;
            }
        }
    }

}
