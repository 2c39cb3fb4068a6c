/*
 * Holds the shared mutable state of one line chart and does all of its wiring in the constructor:
 * styling, the X-axis label formatter and the value-selection listener. The formatter, selection
 * listener, legend adapter and legend toggle listener each receive this object. They read or
 * change its public fields, so labels, series, items and selectedPositions act as common state
 * between them. The constructor does not assign popup, series or the adapters.
 */
package chart;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.github.mikephil.charting.components.XAxis;
import com.cyratro.model.common.ChartDesc;
import com.cyratro.ui.view.chart.ChartPop;
import com.cyratro.ui.view.chart.MyLineChart;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.common.ChartStyler;

/**
 * 图表控制器
 */
public class ChartController {
    public MyLineChart chart;
    public int selectedIndex=-1;
    public RecyclerView recyclerView;
    public ChartPop popup;
    public List<String> labels = new ArrayList<>();
    public List<ChartDesc> items= new ArrayList<>();
    public List<ChartDesc> selectedItems= new ArrayList<>();
    public BaseQuickAdapter selectedAdapter;
    public BaseQuickAdapter descAdapter;
    public ChartData chartData;
    public List<ChartData.ChartSeries> series;
    /**
     * Keys are series positions in the series list, which are also legend positions in items.
     */
    public HashSet<Integer> selectedPositions= new HashSet<>();
    public ChartController(MyLineChart chart, RecyclerView recyclerView) {
        this.chart=chart;
        this.recyclerView=recyclerView;
        // Style & formatter & listener
        ChartStyler.styleLineChart(chart);
        final XAxis xAxis = chart.getXAxis();
        xAxis.setLabelRotationAngle(0.0F);
        // The formatter reads labels each time it formats, so the label list can be filled or
        // replaced after construction.
        xAxis.setValueFormatter(new XAxisFormatter(this));
        chart.setOnChartValueSelectedListener(new ChartSelectionListener(this));
    }
}
