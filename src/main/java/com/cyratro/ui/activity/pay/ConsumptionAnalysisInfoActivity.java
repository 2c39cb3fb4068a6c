/*
 * Shows one device's yearly consumption trend in one of two charts, chosen by the rgSwitch radio
 * group. The bar chart groups this year against last year, month by month. The line chart shows
 * this year alone. initView reads the device from the intent, wires the switch and styles both
 * charts. initData and every switch change open a loading dialog and ask ConsumptionTrendPresenter
 * for the trend in the current mode. The answer arrives in showConsumptionTrend, which caches it
 * in barTrend or lineTrend and draws it. refreshMarker fills a marker view from barTrend for a
 * selected month.
 */
package com.cyratro.ui.activity.pay;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.pay.ConsumptionTrend;
import com.cyratro.ui.view.MyMarkerView;
import com.cyratro.ui.view.chart.MyBarChart;
import com.cyratro.ui.view.chart.MyLineChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import app.bill.ConsumptionTrendPresenter;
import app.efficacy.handlers.TextViewAppender;
import app.ui.base.BasePresenter;
import app.ui.pay.ConsumptionAxisFormatter;
import app.ui.pay.ConsumptionChartSelectionListener;
import app.ui.pay.ConsumptionTrendValueListener;

import java.util.ArrayList;
import java.util.List;

import app.ui.view.ConsumptionTrendView;

import app.common.ChartStyler;
import app.common.ViewHelper;

public class ConsumptionAnalysisInfoActivity extends BaseActivity implements ConsumptionTrendView {

  @BindView(R.id.group_bar_chart_desc)
  public Group groupBarChartDesc;
  @BindView(R.id.mChartBar)
  public MyBarChart mChartBar;
  @BindView(R.id.mChartLine)
  public MyLineChart mChartLine;
  @BindView(R.id.tv_last_year)
  public TextView tvLastYear;
  @BindView(R.id.tv_curr_year)
  public TextView tvCurrYear;
  @BindView(R.id.tvUnit)
  public TextView tvUnit;
  @BindView(R.id.tvNoData)
  public TextView tvNoData;
  @BindView(R.id.rgSwitch)
  public RadioGroup rgSwitch;

  /**
   * Each chart has its own marker instance, and both are inflated from R.layout.marker_view in
   * initView.
   */
  public MyMarkerView barMarker;
  public MyMarkerView lineMarker;

  public String deviceId;
  /**
   * The current mode is false for bar and true for line. It is sent with every load request and is
   * changed only by the switch listener.
   */
  public boolean lineMode = false;
  /**
   * These hold the last trend loaded for each mode, so a switch can redraw at once from cache
   * while a fresh load runs. barTrend also supplies refreshMarker's unit and comparison text.
   */
  public ConsumptionTrend barTrend;
  public ConsumptionTrend lineTrend;

  @Override
  public BasePresenter createPresenter() {
    return new ConsumptionTrendPresenter();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_consumption_info;
  }

  @Override
  public void initView() {
    // The extra keys match those put by ConsumptionAnalysisListActivity's item click. With an
    // empty device id, setup stops here, so the switch listener and chart styling below are not
    // applied.
    String deviceName = getIntent().getStringExtra("clickDeviceName");
    deviceId = getIntent().getStringExtra("clickDeviceId");
    setToolbarTitle(deviceName);
    if (TextUtils.isEmpty(deviceId)) {
      return;
    }

    rgSwitch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A switch first redraws from the new mode's cached trend, if there is one, and swaps
        // visibility; the year legend group belongs to bar mode only. It then reloads from the
        // presenter in any case, and the reply replaces the cache for that mode.
        switch (checkedId) {
          case R.id.rbBar:
            lineMode = false;
            break;
          case R.id.rbLine:
            lineMode = true;
            break;
        }
        if (lineMode) {
          if (lineTrend != null) {
            tvUnit.setText(lineTrend.getUnit());
            drawLineChart(lineTrend);
          }
          groupBarChartDesc.setVisibility(View.GONE);
          mChartBar.setVisibility(View.GONE);
          mChartLine.setVisibility(View.VISIBLE);
        } else {
          if (barTrend != null) {
            tvUnit.setText(barTrend.getUnit());
            tvCurrYear.setText(barTrend.getYear());
            tvLastYear.setText(barTrend.getLastYear());
            drawBarChart(barTrend);
          }
          groupBarChartDesc.setVisibility(View.VISIBLE);
          mChartBar.setVisibility(View.VISIBLE);
          mChartLine.setVisibility(View.GONE);
        }
        // The dialog is dismissed again at the start of showConsumptionTrend.
        ViewHelper.showLoading(ConsumptionAnalysisInfoActivity.this, true);
        ((ConsumptionTrendPresenter) presenter).loadConsumptionTrend(deviceId, lineMode);
      }
    });

    // Both charts share one x-axis formatter over the 12 labels from ViewHelper.getStateList, so
    // month index i gets the same label in either mode.
    List<String> stateList = ViewHelper.getStateList(12);
    ConsumptionAxisFormatter axisFormatter = new ConsumptionAxisFormatter(ConsumptionAnalysisInfoActivity.this, stateList);
    mChartBar.getXAxis().setValueFormatter(axisFormatter);
    mChartLine.getXAxis().setValueFormatter(axisFormatter);
    ChartStyler.styleBarChart(mChartBar);
    (mChartBar.getAxisLeft()).setLabelCount(7);
    (mChartBar.getAxisLeft()).setLabelCount(7, true);
    mChartBar.setScaleEnabled(false);

    // The 0..12 range holds the 12 bar groups placed by groupBars in drawBarChart. Centered labels
    // sit under each group instead of at its edges.
    mChartBar.getXAxis().setCenterAxisLabels(true);
    mChartBar.getXAxis().setSpaceMin(0.3f);
    mChartBar.getXAxis().setSpaceMax(0.3f);
    mChartBar.getXAxis().setAxisMinimum(0f);
    mChartBar.getXAxis().setAxisMaximum(12f);

    mChartBar.setDrawMarkers(true);
    barMarker = new MyMarkerView(App.appContext, R.layout.marker_view);
    mChartBar.setMarker(barMarker);

    // The bar and line charts get different selection listeners, and each is given this activity.
    mChartBar.setOnChartValueSelectedListener(new ConsumptionChartSelectionListener(ConsumptionAnalysisInfoActivity.this));

    ChartStyler.styleLineChart(mChartLine);

    lineMarker = new MyMarkerView(App.appContext, R.layout.marker_view);
    mChartLine.setMarker(lineMarker);


    mChartLine.getXAxis().setSpaceMax(0.3f);
    mChartLine.getXAxis().setSpaceMin(0.3f);

    mChartLine.getXAxis().setLabelRotationAngle(0f);
    mChartLine.setOnChartValueSelectedListener(new ConsumptionTrendValueListener(ConsumptionAnalysisInfoActivity.this));

  }

  /**
   * Fills the marker's selection panel for month selectIndex. The panel is hidden when no bar
   * trend is cached, or when both values are at most 0. If only one value is negative, such as the
   * -1 that drawBarChart stores for an unparsable month, that value shows as "-". The unit and
   * comparison text come from barTrend whichever chart is selected.
   */
  public static void refreshMarker(ConsumptionAnalysisInfoActivity activity, MyMarkerView markerView, int selectIndex,
                                   float thisYearValue, float preYearValue) {
    if (activity.barTrend == null) {
      markerView.findViewById(R.id.ll_select).setVisibility(View.GONE);
      return;
    }

    if (thisYearValue <= 0 && preYearValue <= 0) {
      markerView.findViewById(R.id.ll_select).setVisibility(View.GONE);
      return;
    }
    markerView.findViewById(R.id.ll_select).setVisibility(View.VISIBLE);
    markerView.setVisibility(View.VISIBLE);
    String unit = activity.barTrend.getUnit();
    markerView.findViewById(R.id.tv_tag_curr).setVisibility(View.VISIBLE);
    String thisYearValueFormat = thisYearValue < 0 ? "-"
            : String.valueOf(thisYearValue);
    String preYearValueFormat = preYearValue < 0 ? "-"
            : String.valueOf(preYearValue);
    ((TextView) markerView.findViewById(R.id.tv_curr_value)).setText(thisYearValueFormat);
    ((TextView) markerView.findViewById(R.id.tv_last_value)).setText(preYearValueFormat);
    ((TextView) markerView.findViewById(R.id.tv_curr_unit)).setText(unit);
    ((TextView) markerView.findViewById(R.id.tv_last_unit)).setText(unit);
    TextView tvCompared = markerView.findViewById(R.id.tv_compared);
    String text = activity.barTrend.getCompared().get(selectIndex);
    // An empty or "-" comparison entry is rendered through TextViewAppender with down_text and
    // "-".
    if (TextUtils.isEmpty(text) || "-".equals(text)) {
      TextViewAppender.appendResText(R.string.down_text, new StringBuilder(), "-", tvCompared);
    } else {
      // A non-empty entry goes through multiplyFormatted with "100". A leading minus is then
      // stripped and replaced by down_text; otherwise up_text is prefixed. "%" is appended, so a
      // result of "-12.5" displays as down_text followed by "12.5%".
      text = ViewHelper.multiplyFormatted(text, "100");
      String preSub = "";
      if (text.startsWith("-")) {
        preSub = App.appContext.getString(R.string.down_text);
        text = text.substring(1); // 减号
      } else {
        preSub = App.appContext.getString(R.string.up_text);
      }
      preSub += text + "%";
      tvCompared.setText(preSub);
    }
  }

  @Override
  public String getTitleText() {
    return App.appContext.getString(R.string.consumption_analsis_statistics);
  }

  @Override
  public void initData() {
    ViewHelper.showLoading(ConsumptionAnalysisInfoActivity.this, true);
    ((ConsumptionTrendPresenter) presenter).loadConsumptionTrend(deviceId, lineMode);
  }

  @Override
  public void showConsumptionTrend(ConsumptionTrend trend, boolean lineChart, boolean success) {
    ViewHelper.dismissDialog();
    // On failure or a null trend, only the no-data label appears, and the charts keep what they
    // drew last. On success the trend is cached and drawn for the requested mode (lineChart), even
    // if the user has since switched and that chart is hidden.
    if (success && trend != null) {
      tvNoData.setVisibility(View.GONE);
      String yearUnit = trend.getUnit();
      String currentYear = trend.getYear();
      List<String> currYearValues = trend.getYearValue();
      String lastYear = trend.getLastYear();
      List<String> lastYearValue = trend.getLastYearValue();
      List<String> compared = trend.getCompared();
      List<String> sequential = trend.getSequential();
      if (lineChart) {
        lineTrend = trend;
        tvUnit.setText(yearUnit);
        drawLineChart(trend);
      } else {
        barTrend = trend;
        tvCurrYear.setText(currentYear);
        tvLastYear.setText(lastYear);
        tvUnit.setText(yearUnit);
        drawBarChart(barTrend);
      }
    } else {
      tvNoData.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Builds up to 12 monthly bars from each year's string list. Months past a list's size get no
   * entry, and a value that fails Float.valueOf becomes -1. Nothing is drawn if either list is
   * null.
   */
  public final void drawBarChart(ConsumptionTrend trend) {
    if (trend == null) {
      return;
    }
    List<String> lastYearList = trend.getLastYearValue();
    List<String> yearList = trend.getYearValue();
    if (lastYearList == null || yearList == null) {
      return;
    }
    List<BarEntry> values1 = new ArrayList<>(); // 今年数据
    List<BarEntry> values2 = new ArrayList<>(); // 去年数据
    for (int i = 0; i < 12; i++) {
      if (yearList.size() > i) {
        try {
          float value = Float.valueOf(yearList.get(i));
          values1.add(new BarEntry(i, value));
        } catch (Exception e) {
          values1.add(new BarEntry(i, -1));
        }
      }
      if (lastYearList.size() > i) {
        try {
          float value = Float.valueOf(lastYearList.get(i));
          values2.add(new BarEntry(i, value));
        } catch (Exception e) {
          values2.add(new BarEntry(i, -1));
        }
      }
    }

    // Last year's set is added first, so it is the left bar of each month group, colored
    // color_bar_chart_1. This year is the right bar.
    BarDataSet set1 = new BarDataSet(values2, "");
    ChartStyler.styleBarDataSet(set1, R.color.color_bar_chart_1);

    BarDataSet set2 = new BarDataSet(values1, "");
    ChartStyler.styleBarDataSet(set2, R.color.color_bar_chart_2);

    ArrayList<IBarDataSet> dataSets = new ArrayList<>();
    dataSets.add(set1);
    dataSets.add(set2);

    BarData data = new BarData(dataSets);
    data.setHighlightEnabled(true);
    data.setDrawValues(false);
    // With groupBars(0, 0.33, 0) below, each group is 2 × 0.33 + 0.33 = 0.99 wide, so the 12
    // groups span 0 to 11.88 inside the 0..12 axis.
    data.setBarWidth(0.33f);
    // fitScreen resets any earlier zoom before the minimum x scale of 1.44 is applied, so every
    // redraw starts from the same zoom.
    mChartBar.fitScreen();
    mChartBar.setScaleMinima(1.4399999F, 1);
    mChartBar.setData(data);

    // groupBars repositions the entries of the data already set, so it has to follow setData.
    mChartBar.groupBars(0, 0.33F, 0);
  }

  /**
   * Plots only this year's values, at most 12 months. A value that fails parsing is plotted as
   * 0.010101 instead of being dropped, so entry indices stay aligned with months.
   */
  public final void drawLineChart(ConsumptionTrend trend) {
    if (trend == null) {
      return;
    }
    List<String> values = trend.getYearValue();
    if (values == null) {
      return;
    }
    List<Entry> entries = new ArrayList<>();
    for (int i = 0; i < 12; i++) {
      if (values.size() > i) {
        try {
          float value = Float.valueOf(values.get(i));
          entries.add(new Entry(i, value));
        } catch (Exception e) {
          entries.add(new Entry(i, 0.010101F));
        }

      }
    }
    // The "123" label is cleared again after styling.
    LineDataSet set = new LineDataSet(entries, "123");
    set.setHighLightColor(App.appContext.getResources().getColor(R.color.compere_green));
    ChartStyler.styleLineDataSet(set, R.color.c588ead, false);
    set.setDrawCircles(true);
    set.setLabel("");
    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
    dataSets.add(set);
    LineData data = new LineData(dataSets);
    data.setHighlightEnabled(true);
    // Clearing first discards the previous data. Unlike the bar chart, labels are not centered
    // here, so each label sits on its month's point.
    mChartLine.clear();
    mChartLine.getXAxis().setCenterAxisLabels(false);
    mChartLine.fitScreen();
    mChartLine.setScaleMinima(1.3f, 1);
    mChartLine.setData(data);

  }
}
