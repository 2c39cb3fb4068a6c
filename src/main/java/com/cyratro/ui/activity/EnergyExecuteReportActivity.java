/*
 * Shows a report screen. initData writes the heading and the date range from the launching intent,
 * and initView fills an EasyTable with a generated 5 by 5 grid and draws a line chart of three
 * series with random values. The chart path builds an AxisLabelsHolder as the data, copies its
 * labels and series into a ChartController, and builds the legend adapter for recyclerChartDesc.
 * It then sets up the X axis and turns each series into an MPAndroidChart LineDataSet before
 * calling setData. Both init methods read view fields that the ViewBinding class sets, so that
 * binding must run first.
 */
package com.cyratro.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.common.ChartDesc;
import com.cyratro.model.common.PickTimeData;
import com.cyratro.ui.view.EasyTable;
import com.cyratro.ui.view.chart.ChartPop;
import com.cyratro.ui.view.chart.MyLineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import chart.ChartController;
import chart.ChartData;
import chart.LegendAdapter;
import chart.LegendToggleListener;
import app.format.LabelFormatter;
import app.ui.base.BasePresenter;
import app.common.ChartStyler;
import app.common.ViewHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class EnergyExecuteReportActivity
    extends BaseActivity {
  @BindView(2131296681)
  public MagicIndicator indicator;
  @BindView(2131297842)
  public ViewPager2 viewpager;
  @BindView(2131297766)
  public TextView tvTitle;
  @BindView(2131297759)
  public TextView tvTimeStartEnd;
  private List<View> tabViews = new ArrayList<>();

  @BindView(2131296524)
  public EasyTable easyTable;

  @BindView(2131297086)
  public RecyclerView recyclerChartDesc;

  @BindView(2131296432)
  public MyLineChart chartLine;
  @BindView(2131296435)
  public ChartPop chartPop;
  /**
   * One formatter, year-month-day, serves both dates on the screen. SimpleDateFormat is not
   * thread-safe, and here it is used only from initData.
   */
  public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

  @Override
  public BasePresenter createPresenter() {
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_energy_execute_report;
  }

  @Override
  public String getTitleText() {
    return ViewHelper.getStringById(R.string.execute_report_title);
  }

  @Override
  public void initData() {
    // The intent must carry a serializable PickTimeData under "time". Without it, time is null and
    // the heading line throws a NullPointerException.
    String org_id = getIntent().getStringExtra("orgId");
    String org_name = getIntent().getStringExtra("orgName");
    PickTimeData time = (PickTimeData) getIntent().getSerializableExtra("time");
    tvTitle.setText(String.format(ViewHelper.getStringById(R.string.execute_report_heading), org_name, time.getSimpleText()));
    // The start and end dates go through dateFormat and are joined by the date_to string.
    tvTimeStartEnd.setText(dateFormat.format(time.getStart()) + ViewHelper.getStringById(R.string.date_to) + dateFormat.format(time.getEnd()));

  }

  @Override
  public void initView() {

    String[] titles = new String[]{"", "", "", "", "",
        "", "", "", ""};
    String[] secondTitles = new String[]{"", "", "", "", "",
        "", "", "", ""};
    final List<List<EasyTable.CellText>> data = new ArrayList<>();
    // Builds 5 rows of 5 cells, each labelled row--column; for example, row 2, column 3 reads
    // "2--3".
    for (int i = 0; i < 5; i++) {
      List<EasyTable.CellText> list = new ArrayList<>();
      for (int j = 0; j < 5; j++) {
        list.add(new CellItem(i + "--" + j));
      }
      data.add(list);
    }
    easyTable.titleOnTop = true;
    easyTable.setTitles(Arrays.asList(titles));
    easyTable.setSecondTitles(Arrays.asList(secondTitles));
    easyTable.setData(data);
    AxisLabelsHolder chartData = new AxisLabelsHolder();
    ChartController controller = new ChartController(chartLine, recyclerChartDesc);
    controller.popup = chartPop;
    // selectedIndex 5 is later used as the divisor for the minimum horizontal zoom.
    controller.selectedIndex = 5;

    // getXLabels caches its first result in xLabels, so labels and xLabels refer to the same list
    // from here on.
    chartData.labels = chartData.getXLabels();
    if (chartData.xLabels == null) {
      chartData.xLabels = chartData.getXLabels();
    }

    ArrayList<ChartData.ChartSeries> seriesItems = new ArrayList<>();
    // Builds three series named by LabelFormatter.concat with their index. Each maps every x label
    // to a ChartValue whose text is a random number in [0, 100), stored as a string and parsed
    // back to a float when entries are built.
    for (int i = 0; i < 3; i++) {
      ChartData.ChartSeries series = new ChartData.ChartSeries();
      series.name = LabelFormatter.concat("", i);
      Map<String, ChartData.ChartValue> map = new HashMap<>();
      for (String label : chartData.xLabels) {
        map.put(label, new ChartData.ChartValue(String.valueOf(Math.random() * 100)));
      }
      series.valuesByLabel = map;
      seriesItems.add(series);
    }
    chartData.series = seriesItems;
    controller.chartData = chartData;

    controller.labels = chartData.labels;
    controller.series = seriesItems;
    int size = controller.series.size();
    int labelSize = controller.labels.size();
    if (controller.series != null && controller.series.size() != 0) {
      // Every series index is marked selected and gets a legend entry. Colors cycle through
      // ChartStyler.lineColors by i % length, so with 4 colors series 4 would reuse color 0.
      controller.selectedPositions.clear();
      for (int i = 0; i < controller.series.size(); i++) {
        controller.selectedPositions.add(i);
      }
      controller.items.clear();
      for (int i = 0; i < controller.series.size(); i++) {
        ChartData.ChartSeries chartSeries = controller.series.get(i);
        controller.items.add(new ChartDesc(chartSeries.name, ChartStyler.lineColors[i % ChartStyler.lineColors.length]).setIsLine(true));
      }
      List<ChartDesc> items = controller.items;
      int itemsSize = items.size();
      List<ChartDesc> list = items;
      RecyclerView rv = controller.recyclerView;
      if (rv != null) {
        // The legend adapter is created once, with the toggle listener and a vertical
        // LinearLayoutManager. If one already exists, it is only told the data changed.
        if (controller.descAdapter == null) {
          controller.descAdapter = new LegendAdapter(controller, R.layout.item_energy_operate_dialog, list);
          controller.descAdapter.setOnItemClickListener(new LegendToggleListener(controller));
          rv.setLayoutManager(new LinearLayoutManager(App.appContext));
          rv.setAdapter(controller.descAdapter);
        } else {
          controller.descAdapter.notifyDataSetChanged();
        }
      }
    }
    // Nothing is drawn when there is no chart data, no labels or no series list.
    if (controller.chartData == null) {
      return;
    }
    List<String> labels = controller.chartData.labels;
    int labelCount = (labels == null ? 0 : labels.size());
    if (labelCount == 0 || controller.series == null) {
      return;
    }
    XAxis xAxis = controller.chart.getXAxis();
    float avgValuePerGroup = 0;

    List<String> labels2 = controller.chartData.labels;
    int size2 = labels2 == null ? 0 : labels2.size();
    // One axis label per x label. The axis runs from -0.5 to count - 0.5, so point i sits centred
    // in its slot; 10 labels give a range of -0.5 to 9.5.
    xAxis.setLabelCount(size2);
    xAxis.setAxisMaximum(size2 - 0.5f);
    xAxis.setAxisMinimum(avgValuePerGroup - 0.5f);
    ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();

    for (int seriesIndex = 0; seriesIndex < controller.series.size(); seriesIndex++) {
      ArrayList<Entry> entries = new ArrayList<>();
      ChartData.ChartSeries series = controller.series.get(seriesIndex);
      Map<String, ChartData.ChartValue> valuesByLabel = series.valuesByLabel;
      if (valuesByLabel == null) {
        continue;
      }
      // An entry is added only for a label the series has a value for, at x = that label's index,
      // so a label with no value gets no point.
      for (int i = 0; i < controller.labels.size(); i++) {
        String label = controller.labels.get(i);
        if (valuesByLabel.get(label) != null) {
          float value;
          try {
            value = Float.valueOf(valuesByLabel.get(label).text);
          } catch (Exception e) {
            // Text that Float.valueOf rejects, including a null text, is drawn at 0.010101 instead
            // of breaking the whole chart.
            value = 0.010101f;
          }
          entries.add(new Entry(i, value));
        }
      }
      // Each data set is labelled with its series index and styled with the same color index as
      // its legend entry, so line and legend colors match.
      LineDataSet dataSet = new LineDataSet(entries, String.valueOf(seriesIndex));
      int[] colors = ChartStyler.lineColors;
      ChartStyler.styleLineDataSet(dataSet, colors[seriesIndex % colors.length], false);
      lineDataSets.add(dataSet);
    }
    LineData lineData = new LineData(lineDataSets);
    lineData.setHighlightEnabled(true);
    // With 10 labels and selectedIndex 5 the ratio is 2, so the chart cannot zoom out below 2x
    // horizontally and shows about 5 labels at a time. Fewer labels than selectedIndex, such as 3
    // / 5, give 0.
    if (controller.selectedIndex > 0) {
      // Integer division: the zoom factor is a whole number
      float ratio = labelCount / controller.selectedIndex;
      controller.chart.setScaleMinima(ratio, 1f);
    }
    controller.chart.setData(lineData);

  }


  /**
   * Table cell whose text is fixed at construction; the constructor always replaces the "111"
   * default.
   */
  public class CellItem implements EasyTable.CellText {
    public String text = "111";

    public CellItem(String text) {
      this.text = text;
    }

    @Override
    public String getText() {
      return text;
    }
  }

  /**
   * ChartData subclass that creates a list of ten x labels on the first getXLabels call and
   * returns that same list afterwards. Arrays.asList makes the list fixed-size, so adding or
   * removing labels throws UnsupportedOperationException.
   */
  public class AxisLabelsHolder extends ChartData{

    public List<String> xLabels;

    public List<String> getXLabels() {
      if (xLabels == null) {
        xLabels = Arrays.asList(new String[]{"", "", "", "", "", "", "", "", "", ""});
      }
      return xLabels;
    }
  }
}
