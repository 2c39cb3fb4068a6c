/*
 * Shows energy statistics for one organisation unit as a bar or line chart, with a legend,
 * indicator limit lines and a comparison table. initData asks StatisticPresenter for time-type
 * dictionary entries. showDicTypes then selects MONTH, and showTimePicker sets up the picker for
 * that period. showEnergyData seeds the selected data items, and applySelectedItems asks the
 * presenter to load a chart. The presenter answers through showStatisticChart and
 * showCompareChart, which store the response in shared fields and call renderBarChart or
 * renderLineChart and renderTable. Every renderer reads shared state: dataItems with its trailing
 * add placeholder, checkedIndexes for the visible series, barMode and dateList.
 */
package com.cyratro.ui.activity;

import android.content.Intent;
import android.graphics.DashPathEffect;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import com.cyratro.R;

import app.energy.analysis.StatisticPresenter;
import app.energy.analysis.StatisticTimeRuleObserver;
import api.ApiClient;
import app.ui.callbacks.StatisticAxisFormatter;
import app.ui.callbacks.StatisticCallback;
import app.ui.callbacks.StatisticChartRadioListener;
import app.ui.callbacks.StatisticDateSelectListener;
import app.ui.callbacks.StatisticLoadListener;
import app.ui.callbacks.StatisticScrollListener;
import app.ui.callbacks.StatisticTreeSelectListener;
import app.ui.callbacks.StatisticXAxisFormatter;
import app.ui.callbacks.TextColorUtils;
import app.ui.callbacks.ViewBackgroundUtils;
import app.ui.callbacks.ViewVisibilityHelper;
import chart.renderer.ExtendedDataSet;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.common.TimeConfigRule;
import com.cyratro.model.device.DicTypeResponse;
import com.cyratro.model.energyunit.DataItemResponse;
import com.cyratro.model.energyunit.statistic.StatisticChartData;
import com.cyratro.ui.view.SelectDialogInPage;
import com.cyratro.ui.view.TextContainer;
import com.cyratro.ui.view.chart.MyBarChart;
import com.cyratro.ui.view.chart.MyLineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.google.android.material.imageview.ShapeableImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import view.energy.StatisticView;
import paths.PathUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.ui.base.BasePresenter;
import app.datepicker.DateRangeDialog;
import app.datepicker.PickTimeDialogController;
import datepicker.WeekPickerDialog;
import app.common.ChartStyler;
import app.common.EnergyLog;
import app.common.ToastUtils;
import app.common.ViewHelper;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

/**
 * Implements StatisticView so the presenter built in createPresenter can hand back dictionary
 * types, energy data, time rules and chart data through the show methods further down.
 */
public class StatisticAnalysisActivity extends BaseActivity implements StatisticView {
    public static final int DEFAULT_TYPE = 0;
    /**
     * 折线图
     */
    @BindView(R.id.lineChart)
    public MyLineChart chartLine;
    /**
     * 柱状图
     */
    @BindView(R.id.barChart)
    public MyBarChart chartBar;
    /**
     * Date range picker used for the YEAR, MONTH, DAY and HOUR periods; it is created once in
     * initView, and showTimePicker binds and resets it again on each period change.
     */
    public DateRangeDialog rangePicker;

    @BindView(R.id.group_chart)
    public Group groupChart;
    @BindView(R.id.group_table)
    public Group groupTable;
    @BindView(R.id.layout_no_data)
    public ConstraintLayout layoutNoData;
    @BindView(R.id.ll_start_time)
    public ViewGroup layoutStartTime;
    @BindView(R.id.ll_end_time)
    public ViewGroup layoutEndTime;
    @BindView(R.id.recycler_table)
    public RecyclerView recyclerTable;
    @BindView(R.id.recycler_chart_desc)
    public RecyclerView recyclerChartDesc;
    @BindView(R.id.table_scroll_content_view)
    public ViewGroup tableContentScrollView;
    @BindView(R.id.group_layout_start_time)
    public Group groupLayoutStartTime;
    @BindView(R.id.select_dialog)
    public SelectDialogInPage topSelectDialog;
    @BindView(R.id.flowlayout)
    public TagFlowLayout flowLayout;
    @BindView(R.id.iv_time_triangle)
    public ImageView ivTimeTriangle;
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.rg_switch)
    public RadioGroup rgSwitch;
    @BindView(R.id.tv_current_time_select)
    public TextView tvCurrTimeSelect;
    @BindView(R.id.ll_type_click_view)
    public ViewGroup layoutTypeClickView;
    @BindView(R.id.textContainer)
    public TextContainer mTextContainer;
    @BindView(R.id.recycler_ope_dialog)
    public RecyclerView recyclerOpeDialog;
    @BindView(R.id.layout_operate_dialog)
    public ViewGroup layoutOpeDialog;
    @BindView(R.id.tv_operate_dialog_name)
    public TextView tvOperateDialogName;
    @BindView(R.id.tv_end_time_desc)
    public TextView tvEndTimeDesc;
    @BindView(R.id.scrollview)
    public NestedScrollView scrollview;
    /**
     * 已选数据项，末尾为添加按钮的占位项
     */
    public List<DataItemResponse.EnergyDataItem> dataItems = new ArrayList<>();
    /**
     * Full node list from showEnergyData; only the first item of its first node is selected
     * automatically.
     */
    public List<DataItemResponse.EnergyData> energyDataList = new ArrayList<>();
    /**
     * 柱状图，折线图的横坐标点数
     */
    public int dateCount = 4;
    /**
     * Created lazily in showTimeConfig for the WEEK period and reused after that.
     */
    public WeekPickerDialog weekPicker;
    /**
     * 表格各列宽度
     */
    public int[] tableItemWidths = new int[7];
    /**
     * 表格数据列表，放大会用到
     */
    public List<StatisticChartData.TableListBean> tableList = new ArrayList<StatisticChartData.TableListBean>();
    /**
     * 当前图表数据
     */
    public StatisticChartData barChartData;
    /**
     * Created lazily by showTimePicker for the QUARTER period; it holds the start and end labels
     * through weak references.
     */
    public PickTimeDialogController quarterPicker;
    /**
     * Set only when the HOUR period is chosen. It shrinks the per-bar share subtracted in the
     * grouped-bar gap, and it makes the range picker open on a seven-hour span.
     */
    public boolean hourMode;
    /**
     * Decides which renderer acts: renderBarChart returns at once while this is false, and
     * renderLineChart returns at once while it is true; renderChartDesc overwrites it with its own
     * flag.
     */
    public boolean barMode = false;
    /**
     * Resource ids resolved through ViewHelper.getColorById; series i uses entry i modulo the
     * array length, so any number of series wraps round the palette.
     */
    public int[] barColors = ChartStyler.barColors;
    /**
     * Resource ids used in line mode, both as the legend row image passed to setImageResource and
     * as LegendItem colours.
     */
    public int[] lineColors = ChartStyler.lineColors;
    /**
     * Last chart response of each kind, stored by showStatisticChart according to
     * isBarOrLineChart.
     */
    public StatisticChartData barChartCache;
    public StatisticChartData lineChartCache;
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat hourDateFormat = new SimpleDateFormat("yyyy-MM-dd HH");
    /**
     * X-axis dates of the latest response. Both renderers loop over its size, so a series shorter
     * than dateList is padded and a longer one is cut off.
     */
    public List<String> dateList = new ArrayList<>();
    /**
     * Six flags passed to the range picker; showTimePicker enables a longer prefix for finer
     * periods, e.g. MONTH enables the first two and HOUR the first four.
     */
    public boolean[] timeFieldEnabled;

    public BaseQuickAdapter<StatisticChartData.TableListBean, BaseViewHolder> tableAdapter;
    public BaseQuickAdapter chartDescAdapter;
    public BaseQuickAdapter opeDialogAdapter;
    /**
     * Rows of the operate dialog. updateOpeDialog refills this same list in place, so the adapter
     * built over it keeps seeing the new contents.
     */
    public List<LegendItem> dialogItems = new ArrayList<LegendItem>();
    /**
     * Indexes of the series currently shown. Legend clicks toggle them, setIndicatorLimitLines
     * draws limit lines only for these indexes, and buildLegendItems lists values only for them.
     */
    public HashSet<Integer> checkedIndexes = new HashSet<>();
    /**
     * Latest comparison response; resetBarChart does nothing until it has been set.
     */
    public StatisticChartData tableSourceData;

    /**
     * Draws bars from data.getList(), one BarDataSet per series, labelled with its index so legend
     * clicks can find it. Each set gets one entry per dateList position, and missing or
     * unparseable values become 0. An entry keeps its own colour string only when it differs from
     * the first non-empty colour of its series. The left-axis maximum comes from the larger of the
     * checked limit lines and the data maximum.
     */
    public final void renderBarChart(StatisticChartData data) {
        if (!barMode) {
            return;
        }

        // A null response or bar list only hides the chart block; the no-data layout is left as it
        // is.
        if (data == null || data.getList() == null) {
            groupChart.setVisibility(View.GONE);
            return;
        }

        //设置图例
        renderChartDesc(dataItems, true);

        //设置指标信息
        float limitMaxValue = setIndicatorLimitLines(chartBar.getAxisLeft(), data.getIndicatorList());

        layoutNoData.setVisibility(View.GONE);
        groupChart.setVisibility(View.VISIBLE);
        chartBar.clear();

        BarData barData;
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        // Both are fractions of one x unit. groupAreaRatio becomes each bar's width, and barWidth
        // becomes the space between bars inside a group.
        float groupAreaRatio = 0.2f;
        float barWidth = 0.03f;

        dateCount = data.getDateList().size();
        if (dateCount == 0) {
            return;
        }
        // Few dates get thinner bars. With 3 dates, barWidth is 0.01 + 2 × 0.005 = 0.02 and
        // groupAreaRatio is 0.15; with 4 dates they are 0.025 and 0.2. Above 4, the defaults 0.03
        // and 0.2 stay.
        if (dateCount <= 4) {
            barWidth = 0.01f + (dateCount - 1) * 0.005f;
            groupAreaRatio = 0.05f * dateCount;
        }

        for (int i = 0; i < data.getList().size(); i++) {

            StatisticChartData.BarChartData barChartData = data.getList().get(i);
            List<BarEntry> values = new ArrayList<BarEntry>();
            List<StatisticChartData.BarChartItem> barChartItems = barChartData.getDataList();
            String firstColor = "";
            // Loops over dateList rather than the series' own list, so every set has exactly as
            // many x positions as there are axis labels.
            for (int j = 0; j < dateList.size(); j++) {
                if (barChartItems.size() <= j) {
                    values.add(new BarEntry(j, (float) 0));
                } else {
                    String value = barChartItems.get(j).getColor();
                    if (TextUtils.isEmpty(firstColor) && !TextUtils.isEmpty(value)) {
                        firstColor = barChartItems.get(j).getColor();
                    }
                    float val = 0;
                    String str = barChartItems.get(j).getData();
                    try {
                        val = Float.valueOf(str);
                    } catch (NumberFormatException e) {
                    }
                    // Raising the value here makes the axis fit both the tallest bar and the
                    // highest checked limit line. With no indicators it starts from -1, so the
                    // data alone decides.
                    if (limitMaxValue < val) {
                        limitMaxValue = val;
                    }
                    BarEntry barEntry = new BarEntry(j, val);
                    if (!TextUtils.isEmpty(value)) {
                        if (!TextUtils.isEmpty(firstColor)) {//第一个条形图有颜色，后面的条形图有颜色，而且后面的颜色不等于第一个图的颜色，就设置数据点的颜色
                            if (!value.equals(firstColor)) {
                                barEntry.setData(value);
                            }
                        }
                    }
                    values.add(barEntry);
                }
            }

            // The label is the series index as text; the legend click handler matches this string
            // against the row position to hide or show the set.
            BarDataSet set = new BarDataSet(values, String.valueOf(i));
            ChartStyler.styleBarDataSet(set, barColors[i % barColors.length]);
            dataSets.add(set);

        }

        barData = new BarData(dataSets);
        barData.setHighlightEnabled(true);
        barData.setDrawValues(false);
        // E.g. a highest value of 250 gives an axis maximum of 250 × 0.08 + 250 = 270. When
        // nothing is above 0, the axis uses a fixed maximum of 100.
        if (limitMaxValue > 0) {
            chartBar.getAxisLeft().setAxisMaximum(limitMaxValue * 0.08f + limitMaxValue);
        } else {
            chartBar.getAxisLeft().setAxisMaximum(100);
        }
        chartBar.fitScreen();
        boolean noLimitLine = isLimitLineNull(data);
        EnergyLog.logInfo("StatisticAnalysisActivity---isLimitLineNull:" + noLimitLine);
        String checkId = topSelectDialog.getCurrSelectCode();
        float spanCount;
        // The data's bar width is groupAreaRatio, not barWidth; barWidth is passed below as the
        // space between bars of one group.
        barData.setBarWidth(groupAreaRatio);
        // Coarser periods get a smaller factor, and having limit lines raises it. The minimum zoom
        // is dateCount × groupAreaRatio × spanCount, e.g. 12 months with limit lines give 12 × 0.2
        // × 1.2 = 2.88.
        if ("HOUR".equals(checkId)) {
            spanCount = noLimitLine ? 1.3f : 2.0f;
        } else if ("QUARTER".equals(checkId)) {
            spanCount = noLimitLine ? 1.3f : 2.0f;
        } else if ("WEEK".equals(checkId)) {
            spanCount = noLimitLine ? 1.3f : 2.0f;
        } else if ("DAY".equals(checkId)) {
            spanCount = noLimitLine ? 1.1f : 1.3f;
        } else {
            //年月周期
            spanCount = noLimitLine ? 1.0f : 1.2f;
        }
        chartBar.setScaleMinima(dateCount * groupAreaRatio * spanCount, 1.0f);
        // Several series are grouped from x = 0 with centred labels, so each date fills one unit
        // between 0 and dateCount. A single series sits centred on whole x values, hence the
        // minimum of -0.5.
        if (dataSets.size() > 1) {
            chartBar.getXAxis().setAxisMinimum(0);
            chartBar.getXAxis().setAxisMaximum(dateCount);
            chartBar.getXAxis().setCenterAxisLabels(true);
            float endPos;
            // endPos is the gap between groups passed to groupBars. For two series with barWidth
            // 0.03 and groupAreaRatio 0.2 it is 1 − 2 × 0.23 = 0.54, so bars, spaces and gap add
            // up to one unit. In hour mode the bar share is divided by 1.5, giving 1 − 2 × (0.03 +
            // 0.1333) ≈ 0.673.
            if (hourMode) {
                endPos = 1 - dataSets.size() * (barWidth + groupAreaRatio / 1.5f);
            } else {
                endPos = 1 - dataSets.size() * (barWidth + groupAreaRatio);
            }

            // MPAndroidChart's groupBars needs the data already set on the chart, so setData has
            // to come first.
            chartBar.setData(barData);
            chartBar.groupBars(0, endPos, barWidth);
        } else {
            chartBar.getXAxis().setAxisMinimum(-0.5f);
            chartBar.getXAxis().setAxisMaximum(dateCount);
            chartBar.getXAxis().setCenterAxisLabels(false);
            chartBar.setData(barData);
        }
    }

    /**
     * Draws one solid LineDataSet per series from its real values. When the predicted list is
     * longer than the real list, it adds a dashed set from the predicted values. Both sets carry
     * the series index as label, so one legend click hides or shows them together. Missing, null
     * and unparseable points all get 0.010101f. The left axis runs from 0 to 8 percent above the
     * larger of the data maximum and the checked limit lines, or to 100 when that value is not
     * above 0.
     */
    public final void renderLineChart(StatisticChartData data) {
        if (barMode) {
            return;
        }
        if (data == null || data.getDataList() == null) {
            groupChart.setVisibility(View.GONE);
            return;
        }

        //配置图例按钮
        renderChartDesc(dataItems, false);

        //配置上下限显示
        float maxValue = setIndicatorLimitLines(chartLine.getAxisLeft(), data.getIndicatorList());

        layoutNoData.setVisibility(View.GONE);
        groupChart.setVisibility(View.VISIBLE);
        chartLine.clear();
        // One x label per date, so every position in dateList gets a label.
        chartLine.getXAxis().setLabelCount(dateList.size());

        List<StatisticChartData.LineChartData> lineChartDatas = data.getDataList();

        // Without a date list in the response, dateCount keeps its previous value.
        if (data.getDateList() != null) {
            dateCount = data.getDateList().size();
        }
        chartLine.fitScreen();
        LineData lineData;

        String checkId = topSelectDialog.getCurrSelectCode();
        float spanCount;
        boolean noLimitLine = isLimitLineNull(data);
        EnergyLog.logInfo("StatisticAnalysisActivity---isLimitLineNull:" + noLimitLine);
        // Sets how many points fit on the first screen: the minimum zoom is dateCount / spanCount.
        // E.g. 24 hourly dates with limit lines give 24 / 3 = 8, so about three dates are visible
        // before scrolling.
        if ("HOUR".equals(checkId)) {
            spanCount = noLimitLine ? 4 : 3;
        } else if ("QUARTER".equals(checkId)) {
            spanCount = noLimitLine ? 4 : 3;
        } else if ("WEEK".equals(checkId)) {
            //按周
            spanCount = noLimitLine ? 4 : 3;
        } else if ("DAY".equals(checkId)) {
            spanCount = noLimitLine ? 5 : 4;
        } else {
            //年月周期
            spanCount = noLimitLine ? 6 : 5;
        }

        chartLine.setScaleMinima(dateCount / spanCount, 1f);
        List<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        for (int i = 0; i < lineChartDatas.size(); i++) {
            StatisticChartData.LineChartData important = lineChartDatas.get(i);

            List<String> realList = important.getRealDataList();

            // A series without real values gets no solid line, but it may still get a dashed
            // predicted one below.
            if (realList != null) {
                List<Entry> values = new ArrayList<Entry>();

                for (int j = 0; j < dateList.size(); j++) {
                    if (realList.size() <= j) {
                        values.add(new Entry(j, 0.010101f));
                    } else {
                        if (realList.get(j) == null) {
                            values.add(new Entry(j, 0.010101f));
                        } else {
                            float val;
                            try {
                                val = Float.valueOf(realList.get(j));
                            } catch (NumberFormatException e) {
                                val = 0.010101f;
                            }
                            if (maxValue < val) {
                                maxValue = val;
                            }
                            values.add(new Entry(j, val));
                        }
                    }

                }

                LineDataSet set = new LineDataSet(values, String.valueOf(i));
                ChartStyler.styleLineDataSet(set, barColors[i % barColors.length], false);
                set.setHighLightColor(ViewHelper.getColorById(R.color.line_chart_offsetc_color));
                set.setLineWidth(1.5f);
                set.setDrawHorizontalHighlightIndicator(false);
                dataSets.add(set);
            }


            List<String> predictList = important.getPredDataList();

            // A prediction is drawn only when it reaches past the real data. E.g. 5 real and 8
            // predicted values draw both lines, while equal lengths draw only the real one.
            if (predictList != null && predictList.size() > (realList == null ? 0 : realList.size())) {
                List<Entry> predictValues = new ArrayList<Entry>();

                for (int j = 0; j < dateList.size(); j++) {
                    if (predictList.size() <= j) {
                        predictValues.add(new Entry(j, 0.010101f));
                    } else {
                        if (predictList.get(j) == null) {
                            predictValues.add(new Entry(j + 0, 0.010101f));
                        } else {
                            float val;
                            try {
                                val = Float.valueOf(predictList.get(j));
                            } catch (NumberFormatException e) {
                                val = 0.010101f;
                            }
                            if (maxValue < val) {
                                maxValue = val;
                            }
                            predictValues.add(new Entry(j, val));
                        }
                    }

                }

                LineDataSet set = new LineDataSet(predictValues, String.valueOf(i));
                ChartStyler.styleLineDataSet(set, barColors[i % barColors.length], false);
                // Dashes and gaps of 15 each set the predicted line apart from the solid real line
                // of the same colour.
                float[] intervals = {15, 15};
                DashPathEffect effects = new DashPathEffect(intervals, 0);
                set.enableDashedLine(intervals[0], intervals[1], 0);
                set.setHighLightColor(ViewHelper.getColorById(R.color.line_chart_offsetc_color));
                set.setLineWidth(1.5f);
                set.setDrawHorizontalHighlightIndicator(false);

                dataSets.add(set);
            }


        }
        if (maxValue > 0) {
            chartLine.getAxisLeft().setAxisMaximum(maxValue * 0.08f + maxValue);
        } else {
            chartLine.getAxisLeft().setAxisMaximum(100);
        }
        // Only the line chart pins its axis minimum to 0 here; the bar renderer sets only a
        // maximum.
        chartLine.getAxisLeft().setAxisMinimum(0);
        lineData = new LineData(dataSets);
        lineData.setHighlightEnabled(true);
        lineData.setDrawValues(false);
        XAxis xAxis = chartLine.getXAxis();
        // Line points sit on whole x values, so their labels are not centred between positions the
        // way grouped bars are.
        xAxis.setCenterAxisLabels(false);
        chartLine.setData(lineData);
    }

    @Override
    public BasePresenter createPresenter() {
        return new StatisticPresenter();
    }

    /**
     * Returns true when no indicator carries a non-empty line list. An indicator list whose
     * entries all have null dataId therefore counts as having no limit lines. Both renderers then
     * pick their smaller minimum zoom.
     */
    public final boolean isLimitLineNull(StatisticChartData data) {
        if (data.getIndicatorList() == null || data.getIndicatorList().size() == 0) {
            return true;
        }
        for (StatisticChartData.Indicator indicator : data.getIndicatorList()) {
            List<StatisticChartData.IndicatorLine> dataIds = indicator.getDataId();
            if (dataIds != null && dataIds.size() > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * 设置上下限预警图例
     */
    public final float setIndicatorLimitLines(AxisBase axisLeft, List<StatisticChartData.Indicator> indicatorList) {
        // Rebuilds the left-axis limit lines from the indicators whose index is in checkedIndexes,
        // one dashed line per IndicatorLine, in the colour of series i. It returns -1 when there
        // are no indicators at all. Otherwise it returns the largest parsed limit, or 0 when none
        // is checked or parses, so callers can compare the result with data values. The shared
        // text container's map is cleared first and redrawn whenever no line remains.
        mTextContainer.textMap.clear();
        if (indicatorList == null || indicatorList.size() == 0) {
            axisLeft.getLimitLines().clear();
            mTextContainer.textMap.clear();
            mTextContainer.invalidate();
            mTextContainer.requestLayout();
            return -1;
        }
        axisLeft.getLimitLines().clear();
        float maxLimit = 0;
        for (int i = 0; i < indicatorList.size(); i++) {
            if (checkedIndexes.contains(i)) {
                List<StatisticChartData.IndicatorLine> indicatorLines = indicatorList.get(i).getDataId();
                if (indicatorLines != null) {
                    for (StatisticChartData.IndicatorLine indicatorLine : indicatorLines) {
                        float val = 0;
                        try {
                            // An indicator number that does not parse still produces a limit line,
                            // placed at 0.
                            val = Float.valueOf(indicatorLine.getIndicatorNum());
                        } catch (Exception e) {

                        }
                        if (maxLimit < val) {
                            maxLimit = val;
                        }
                        ExtendedDataSet limitLine = new ExtendedDataSet(val);
                        limitLine.drawCircles = false;
                        limitLine.setLineWidth(0.7f);

                        limitLine.setLineColor(ViewHelper.getColorById(barColors[i % barColors.length]));
                        // The label joins the type name and the number with the literal
                        // CompareSplit, e.g. name "Upper" and number "80" give
                        // "UpperCompareSplit80".
                        limitLine.setLabel(indicatorLine.getIndicatorTypeName() + "CompareSplit" + indicatorLine.getIndicatorNum());
                        limitLine.enableDashedLine(10, 10, 0f);
                        limitLine.setTextColor(ViewHelper.getColorById(R.color.limit_line_color));
                        limitLine.setTextSize(11f);
                        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
                        axisLeft.getLimitLines().add(limitLine);
                        // Lines are added straight to the axis list, bypassing MPAndroidChart's
                        // addLimitLine, so the library's usual six-line warning is logged here
                        // instead.
                        if (axisLeft.getLimitLines().size() > 6) {
                            Log.e("MPAndroiChart", "Warning! You have more than 6 LimitLines on your axis, do you really want that?");
                        }

                    }
                }
            }

        }
        // Also reached when indicators exist but none is checked; the container is then emptied
        // the same way as for a missing list.
        List<LimitLine> resultList = axisLeft.getLimitLines();
        if (resultList == null || resultList.size() == 0) {
            mTextContainer.textMap.clear();
            mTextContainer.invalidate();
            mTextContainer.requestLayout();
        }
        return maxLimit;
    }

    /**
     * Binds the tag flow layout over dataItems. Each position before the last shows the item's
     * name with unit, a predict icon when predictStatus is "01", and a delete button wired to
     * StatisticRemoveListener. The last position shows only the add button, wired to
     * StatisticSelectListener. With at most the placeholder present, the no-data state is shown.
     */
    public final void initFlowLayout() {

        if (dataItems == null) {
            return;
        }
        if (dataItems.size() <= 1) {
            setNoDataState(false);
        }

        // An empty list first gets a placeholder item, so the add button still appears and the
        // last-position rule below holds.
        if (dataItems.size() == 0) {
            dataItems.add(new DataItemResponse.EnergyDataItem());
        }

        flowLayout.setAdapter(new DataItemTagAdapter(dataItems) {

            @Override
            public int getCount() {
                return dataItems.size();
            }

            @Override
            public View getView(FlowLayout parent, int position, final DataItemResponse.EnergyDataItem energyDataItem) {

                ConstraintLayout experienceView = (ConstraintLayout) LayoutInflater.from(App.appContext).inflate(R.layout.item_flow_layout_statistic, flowLayout,
                        false);
                // Only positions before the last are real items; the last one is the placeholder
                // whose fields are never read here.
                if (position < dataItems.size() - 1) {
                    ViewVisibilityHelper.setVisibilities(experienceView, R.id.group_item, View.VISIBLE, R.id.iv_add, View.INVISIBLE);
                    TextView textView = (TextView) experienceView.findViewById(R.id.tv_item_name);
                    textView.setText(ViewHelper.formatWithUnit(energyDataItem.getDataName(), energyDataItem.getDataUnitName()));
                    if ("01".equals(energyDataItem.getPredictStatus())) {
                        textView.setCompoundDrawablesWithIntrinsicBounds(ViewHelper.getDrawableById(R.drawable.predict_icon), null, null, null);
                    } else {
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                    }
                    ImageButton btnDelete = (ImageButton) experienceView.findViewById(R.id.btn_delete);
                    btnDelete.setOnClickListener(new StatisticRemoveListener(this, position));

                } else {
                    // The item group is made INVISIBLE rather than GONE, so the add tile keeps the
                    // same size as the item tiles.
                    ViewVisibilityHelper.setVisibilities(experienceView, R.id.group_item, View.INVISIBLE, R.id.iv_add, View.VISIBLE);
                    experienceView.getViewById(R.id.iv_add).setOnClickListener(new StatisticSelectListener(this));
                }
                return experienceView;
            }
        });


    }

    @OnClick({R.id.btn_table_full_screen, R.id.toobar_back})
    public void onViewClick(View v) {
        // The table button opens the full-screen table with the current rows and column widths;
        // the back button closes the activity.
        switch (v.getId()) {
            case R.id.btn_home:
            case R.id.toobar_back:
                finish();
                break;
            case R.id.btn_export:
            case R.id.btn_table_full_screen:
                if (tableList == null) {
                    ToastUtils.showToast(ViewHelper.getStringById(R.string.no_data), Toast.LENGTH_SHORT);
                    return;
                }
                Intent intent = new Intent(this, FullScreenStasticTableActivity.class);
                intent.putExtra("intentData", (Serializable) tableList);
                intent.putExtra("itemWidth", tableItemWidths);
                startActivity(intent);
                break;
        }
    }

    /**
     * 根据不同的参数组合，设置不同条件的日期选择器
     */
    public final void showTimePicker() {
        // For WEEK, the unit's statistical rule is fetched on the IO scheduler under a loading
        // dialog, and the method returns before any picker or load step. showTimeConfig later
        // builds the week picker, dismisses the dialog and starts the load.
        String checkId = topSelectDialog.getCurrSelectCode();
        hourMode = false;
        if ("WEEK".equals(checkId)) {
            ViewHelper.showLoading(StatisticAnalysisActivity.this, true);
            StatisticPresenter statisticPresenter = (StatisticPresenter) presenter;
            ApiClient.getService().getStatisticalRule(statisticPresenter.unitId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new StatisticTimeRuleObserver(statisticPresenter));
            return;
        } else if ("QUARTER".equals(checkId)) {
            // The quarter picker is created once, but its tabs are bound again after every
            // initPicker call, and it becomes the presenter's deviceModel.
            if (quarterPicker == null) {
                quarterPicker = new PickTimeDialogController(this);
                quarterPicker.setSingleMode(false);
                quarterPicker.pickerCallback = new StatisticLoadListener(this);
                quarterPicker.startLabel = new WeakReference<>(tvStartTime);
                quarterPicker.endLabel = new WeakReference<>(tvEndTime);
                quarterPicker.bindStartTabViews(layoutStartTime);
                quarterPicker.bindEndTabViews(layoutEndTime);
            }
            quarterPicker.initPicker();
            quarterPicker.bindStartTabViews(layoutStartTime);
            quarterPicker.bindEndTabViews(layoutEndTime);
            ((StatisticPresenter) presenter).deviceModel = quarterPicker;

        } else if ("YEAR".equals(checkId)) {
            timeFieldEnabled = new boolean[]{true, false, false, false, false, false
            };

        } else if ("MONTH".equals(checkId)) {
            timeFieldEnabled = new boolean[]{
                    true, true, false, false, false, false
            };

        } else if ("DAY".equals(checkId)) {
            timeFieldEnabled = new boolean[]{
                    true, true, true, false, false, false
            };

        } else if ("HOUR".equals(checkId)) {
            hourMode = true;
            timeFieldEnabled = new boolean[]{
                    true, true, true, true, false, false
            };
        }
        // Every period except QUARTER, and WEEK which has already returned, reuses rangePicker. An
        // unrecognised code keeps the previous timeFieldEnabled.
        if (!"QUARTER".equals(checkId)) {
            rangePicker.bindStartClick(layoutStartTime);
            rangePicker.bindEndClick(layoutEndTime);
            rangePicker.reset(timeFieldEnabled);
            ((StatisticPresenter) presenter).deviceModel = rangePicker;
            if (hourMode) {
                //按小时时，初始时间跨7小时
                Calendar calendarEnd = Calendar.getInstance();
                // The end is the current hour on the previous day, with minutes, seconds and
                // milliseconds zeroed; the start is seven hours earlier. E.g. at 14:35 the range
                // is yesterday 07:00 to 14:00.
                calendarEnd.set(Calendar.MILLISECOND, 0);
                calendarEnd.set(Calendar.SECOND, 0);
                calendarEnd.set(Calendar.MINUTE, 0);
                calendarEnd.add(Calendar.DATE, -1);
                Date endDate = calendarEnd.getTime();
                calendarEnd.add(Calendar.HOUR_OF_DAY, -7);
                Date startDate = calendarEnd.getTime();
                rangePicker.setEndDate(endDate);
                rangePicker.setStartDate(startDate);
            }
        }
        // Reloads the current selection for the newly chosen period.
        applySelectedItems(dataItems);
    }

    /**
     * Asks the presenter for new chart data for the current period. It stops when the active
     * picker's checkRangeDefault returns false, or when dataItems holds no real item besides the
     * trailing placeholder. Before the request, it hides the operate dialog and clears the old
     * chart, table and legend through resetBarChart. It also drops the presenter's tableMap and
     * both adapters, so the next render builds them again.
     */
    public final void applySelectedItems(List<DataItemResponse.EnergyDataItem> items) {
        if (!((StatisticPresenter) presenter).deviceModel.checkRangeDefault()) {
            return;
        }
        if (items == null || items.size() <= 1) {
            return;
        }
        layoutOpeDialog.setVisibility(View.GONE);
        resetBarChart();
        ArrayList<DataItemResponse.EnergyDataItem> requestItems = new ArrayList<>();
        requestItems.addAll(items);
        requestItems.remove(requestItems.size() - 1);


        StringBuilder statisticTableCodeBuffer = new StringBuilder();
        for (DataItemResponse.EnergyDataItem energyDataItem : requestItems) {
            statisticTableCodeBuffer.append(energyDataItem.getDataCode());
            statisticTableCodeBuffer.append(",");
        }

        if (statisticTableCodeBuffer.length() > 0) {
            statisticTableCodeBuffer.deleteCharAt(statisticTableCodeBuffer.length() - 1);
        }


        String checkId = topSelectDialog.getCurrSelectCode();
        ((StatisticPresenter) presenter).tableMap = null;
        chartDescAdapter = null;
        opeDialogAdapter = null;
        // barMode decides which presenter load runs; the full dataItems list, placeholder
        // included, is passed on.
        if (barMode) {
            ((StatisticPresenter) presenter).loadBarChart(checkId, dataItems);
        } else {
            ((StatisticPresenter) presenter).loadLineChart(checkId, dataItems);
        }
    }


    /**
     * Shows the legend rows of the selected data items and stores barChart in barMode. The adapter
     * is built once and after that only notified. Its item count is items.size() − 1, so the
     * trailing placeholder gets no row. A checked row gets a blue name and a series colour; an
     * unchecked one gets a white square in bar mode or a grey dashed image in line mode.
     */
    public void renderChartDesc(final List<DataItemResponse.EnergyDataItem> items, boolean barChart) {
        barMode = barChart;
        if (items == null || items.size() == 0) {
            recyclerChartDesc.setVisibility(View.GONE);
            return;
        } else {
            recyclerChartDesc.setVisibility(View.VISIBLE);
        }
        if (chartDescAdapter == null) {
            chartDescAdapter = new BaseQuickAdapter<DataItemResponse.EnergyDataItem, BaseViewHolder>(R.layout.layout_name_and_unit, items) {

                @Override
                public void convert(BaseViewHolder holder, DataItemResponse.EnergyDataItem item) {
                    final int position = holder.getLayoutPosition();
                    TextView tvName = (TextView) holder.getView(R.id.text);
                    ShapeableImageView imageView = (ShapeableImageView) holder.getView(R.id.icon);
                    ImageView ivLine = (ImageView) holder.getView(R.id.iv_line);
                    tvName.setText(ViewHelper.formatWithUnit(item.getDataName(), item.getDataUnitName()));
                    if (item.isChecked()) {
                        tvName.setTextColor(ViewHelper.getColorById(R.color.color_4977b8));
                    } else {
                        tvName.setTextColor(ViewHelper.getColorById(R.color.text_color_666));
                    }
                    if (barMode) {
                        imageView.setVisibility(View.VISIBLE);
                        ivLine.setVisibility(View.GONE);
                        // The swatch index is the row position, the same index the renderers use
                        // for series colours, so a row and its series share a colour as long as
                        // both keep the same order.
                        int color = item.isChecked() ? barColors[position % barColors.length] : R.color.colorWhite;
                        imageView.setBackgroundColor(ViewHelper.getColorById(color));
                    } else {
                        imageView.setVisibility(View.GONE);
                        ivLine.setVisibility(View.VISIBLE);
                        int lineColor = item.isChecked() ? lineColors[position % lineColors.length] : R.drawable.dashed_line_grey;
                        ivLine.setImageResource(lineColor);
                    }

                }

                @Override
                public int getItemCount() {
                    return items.size() - 1;
                }
            };
            chartDescAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                // Toggling a row flips the item's checked flag and updates checkedIndexes. It then
                // rebuilds the limit lines for the checked indicators from barChartData. Finally
                // it sets visibility on every dataset whose label equals the row position; in line
                // mode this covers both the real and the dashed predicted set of that series.
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    layoutOpeDialog.setVisibility(View.GONE);
                    DataItemResponse.EnergyDataItem data = dataItems.get(position);
                    boolean checked = !data.isChecked();
                    data.setChecked(checked);
                    chartDescAdapter.notifyDataSetChanged();
                    if (checked) {
                        checkedIndexes.add(position);
                    } else {
                        checkedIndexes.remove(position);
                    }
                    if (barMode) {
                        setIndicatorLimitLines(chartBar.getAxisLeft(), barChartData.getIndicatorList());
                        List<IBarDataSet> barDataSetInterfaces = chartBar.getBarData().getDataSets();
                        for (IBarDataSet ibarDataSet : barDataSetInterfaces) {
                            IDataSet barDataSet = ibarDataSet;
                            if (String.valueOf(position).equals(barDataSet.getLabel())) {
                                barDataSet.setVisible(checked);
                            }
                        }
                        chartBar.invalidate();

                    } else {
                        setIndicatorLimitLines(chartLine.getAxisLeft(), barChartData.getIndicatorList());
                        List<ILineDataSet> lineDataSets = chartLine.getLineData().getDataSets();
                        for (ILineDataSet ibarDataSet : lineDataSets) {
                            IDataSet barDataSet = ibarDataSet;
                            if (String.valueOf(position).equals(barDataSet.getLabel())) {
                                barDataSet.setVisible(checked);
                            }
                        }
                        chartLine.invalidate();

                    }
                }
            });
            recyclerChartDesc.setLayoutManager(new LinearLayoutManager(App.appContext));
            recyclerChartDesc.setAdapter(chartDescAdapter);
        } else {
            chartDescAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Shows the comparison table. An empty list hides its group, while null leaves everything as
     * it was. The adapter is created once and later receives setNewData; the layout manager and
     * adapter are set again on each call.
     */
    public final void renderTable(List<StatisticChartData.TableListBean> tableList) {
        if (tableList == null) {
            return;
        }
        if (tableList.size() == 0) {
            groupTable.setVisibility(View.GONE);
        } else {
            groupTable.setVisibility(View.VISIBLE);
        }
        if (tableAdapter == null) {
            tableAdapter = new BaseQuickAdapter<StatisticChartData.TableListBean, BaseViewHolder>(R.layout.table_row_statistic, tableList) {

                @Override
                public void convert(BaseViewHolder holder, StatisticChartData.TableListBean item) {

                    // Only position 0 fills the column titles and header widths from
                    // tableItemWidths. It also shows its own time and values, so the first data
                    // row carries the header block above it.
                    int layoutPosition = holder.getLayoutPosition();
                    if (layoutPosition == 0) {//头
                        holder.setGone(R.id.constraintlayout_head, true);
                        holder.setGone(R.id.dynamic_row, true);
                        holder.setBackgroundColor(R.id.constraintlayout_head, App.appContext.getResources().getColor(R.color.table_row1));
                        holder.setBackgroundColor(R.id.dynamic_row, App.appContext.getResources().getColor(R.color.table_row));
                        holder.setText(R.id.tv_cure_statistics, App.appContext.getString(R.string.cure_statistics));
                        holder.setText(R.id.tv_dynamic, App.appContext.getString(R.string.dynamic));
                        holder.setText(R.id.tv_current, App.appContext.getString(R.string.current_value));
                        holder.setText(R.id.tv_same_term, App.appContext.getString(R.string.the_same_term));
                        holder.setText(R.id.tv_year_on_year, App.appContext.getString(R.string.year_on_year));
                        holder.setText(R.id.tv_prior_period, App.appContext.getString(R.string.prior_period));
                        holder.setText(R.id.tv_month_on_month, App.appContext.getString(R.string.month_on_month));
                        holder.getView(R.id.tv_cure_statistics).getLayoutParams().width = tableItemWidths[0];
                        holder.getView(R.id.tv_dynamic).getLayoutParams().width = tableItemWidths[1];
                        holder.getView(R.id.tv_current).getLayoutParams().width = tableItemWidths[2];
                        holder.getView(R.id.tv_same_term).getLayoutParams().width = tableItemWidths[3];
                        holder.getView(R.id.tv_year_on_year).getLayoutParams().width = tableItemWidths[4];
                        holder.getView(R.id.tv_prior_period).getLayoutParams().width = tableItemWidths[5];
                        holder.getView(R.id.tv_month_on_month).getLayoutParams().width = tableItemWidths[6];

                        holder.setText(R.id.tv_time, item.getTime());
                        holder.getView(R.id.tv_time).getLayoutParams().width = tableItemWidths[0];
                        List<StatisticChartData.ItemRealBean> dataItems = item.getDataList();

                        ViewGroup dynmicRow = (ViewGroup) holder.getView(R.id.dynamic_row);
                        fillTableRow(StatisticAnalysisActivity.this, dynmicRow, dataItems);
                    } else {
                        holder.setGone(R.id.constraintlayout_head, false);
                        holder.setGone(R.id.dynamic_row, true);
                        // Later rows alternate backgrounds by parity, e.g. position 1 gets
                        // table_row1 and position 2 gets table_row.
                        if (layoutPosition % 2 == 0) {
                            ViewBackgroundUtils.setBackgroundColorFromResource(App.appContext, R.color.table_row, holder.itemView);
                        } else {
                            ViewBackgroundUtils.setBackgroundColorFromResource(App.appContext, R.color.table_row1, holder.itemView);
                        }
                        holder.setText(R.id.tv_time, item.getTime());
                        holder.getView(R.id.tv_time).getLayoutParams().width = tableItemWidths[0];
                        List<StatisticChartData.ItemRealBean> dataItems = item.getDataList();
                        ViewGroup dynmicRow = (ViewGroup) holder.getView(R.id.dynamic_row);
                        fillTableRow(StatisticAnalysisActivity.this, dynmicRow, dataItems);
                    }
                }
            };
        } else {
            tableAdapter.setNewData(tableList);
        }
        recyclerTable.setLayoutManager(new LinearLayoutManager(App.appContext));
        recyclerTable.setAdapter(tableAdapter);
    }

    /**
     * Fills columns 1 to 6 of a table row. Value i goes into child i of each column's view group:
     * name, current, same term, year on year, prior period and month on month. Each cell's width
     * comes from the matching entry of tableItemWidths. Every column must have at least as many
     * children as dataItems has entries, and child 0 of the row is not touched here.
     */
    public static void fillTableRow(StatisticAnalysisActivity activity, ViewGroup tableRowLlayout, List<StatisticChartData.ItemRealBean> dataItems) {

        for (int i = 0; i < dataItems.size(); i++) {
            StatisticChartData.ItemRealBean dataItem = dataItems.get(i);
            ViewGroup column0 = (ViewGroup) tableRowLlayout.getChildAt(1);
            TextView textView0 = (TextView) column0.getChildAt(i);
            textView0.getLayoutParams().width = activity.tableItemWidths[1];
            textView0.setVisibility(View.VISIBLE);

            textView0.setText(dataItem.getDataName());

            ViewGroup column1 = (ViewGroup) tableRowLlayout.getChildAt(2);
            TextView textView1 = (TextView) column1.getChildAt(i);
            textView1.getLayoutParams().width = activity.tableItemWidths[2];
            textView1.setVisibility(View.VISIBLE);
            textView1.setText(dataItem.getCurrent());

            ViewGroup column2 = (ViewGroup) tableRowLlayout.getChildAt(3);
            TextView textView2 = (TextView) column2.getChildAt(i);
            textView2.getLayoutParams().width = activity.tableItemWidths[3];
            textView2.setVisibility(View.VISIBLE);
            textView2.setText(dataItem.getTheSameTerm());

            ViewGroup column3 = (ViewGroup) tableRowLlayout.getChildAt(4);
            TextView textView3 = (TextView) column3.getChildAt(i);
            textView3.getLayoutParams().width = activity.tableItemWidths[4];
            textView3.setVisibility(View.VISIBLE);
            String yearOnyear = dataItem.getYearOnYear();
            textView3.setText(yearOnyear);
            // Only the two change columns are coloured by sign; the others keep the row's default
            // text colour.
            activity.applyChangeTextColor(yearOnyear, textView3);

            ViewGroup column4 = (ViewGroup) tableRowLlayout.getChildAt(5);
            TextView textView4 = (TextView) column4.getChildAt(i);
            textView4.getLayoutParams().width = activity.tableItemWidths[5];
            textView4.setVisibility(View.VISIBLE);
            textView4.setText(dataItem.getPriorPeriod());

            ViewGroup column5 = (ViewGroup) tableRowLlayout.getChildAt(6);
            TextView textView5 = (TextView) column5.getChildAt(i);
            textView5.getLayoutParams().width = activity.tableItemWidths[6];
            textView5.setVisibility(View.VISIBLE);
            String monthOnMonth = dataItem.getMonthOnMonth();
            textView5.setText(monthOnMonth);
            activity.applyChangeTextColor(monthOnMonth, textView5);

        }


    }

    /**
     * Colours a change value. "-", or a percent that parses to 0, is shown blue; any other text
     * containing a minus sign uses table_color_1, and everything else uses table_color_2. E.g.
     * "-3.2%" gets table_color_1 and "5%" gets table_color_2.
     */
    public final void applyChangeTextColor(String changeString, TextView tv) {
        if ("-".equals(changeString) ||
                ViewHelper.parsePercent(changeString) == 0) {
            TextColorUtils.setTextColorRes(App.appContext, R.color.color_4977b8, tv);
        } else {
            if (changeString.contains("-")) {
                TextColorUtils.setTextColorRes(App.appContext, R.color.table_color_1, tv);
            } else {
                TextColorUtils.setTextColorRes(App.appContext, R.color.table_color_2, tv);
            }
        }
    }

    /**
     * true shows the table and chart groups and hides the no-data layout; false does the reverse.
     */
    public final void setNoDataState(boolean hasData) {
        if (hasData) {
            groupTable.setVisibility(View.VISIBLE);
            groupChart.setVisibility(View.VISIBLE);
            layoutNoData.setVisibility(View.GONE);
        } else {
            groupTable.setVisibility(View.GONE);
            groupChart.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Clears the bar chart and empties tableList in place. It then re-renders the empty table,
     * which hides its group, and hides the legend by passing null items while keeping barMode.
     * Does nothing before the first comparison response.
     */
    public final void resetBarChart() {
        if (tableSourceData == null) {
            return;
        }
        chartBar.clear();
        tableList.clear();
        renderTable(tableList);
        renderChartDesc(null, barMode);
    }

    @Override
    public String getTitleText() {
        return App.appContext.getResources().getString(R.string.statistic_analysis);
    }

    @Override
    public void initData() {
        // The orgId extra becomes the presenter's unitId, which later requests use, including the
        // week rule request in showTimePicker. The dictionary result arrives in showDicTypes.
        String unitId = getIntent().getStringExtra("orgId");
        StatisticPresenter statisticPresenter = (StatisticPresenter) presenter;
        statisticPresenter.unitId = unitId;
        statisticPresenter.requestCount = 0;
        statisticPresenter.loadDictTypes("T_DIC_ACCMULATETIMETYPE");
        initFlowLayout();
    }

    @Override
    public void initView() {
        ibtToobarRight.setVisibility(View.INVISIBLE);
        ibtToolbarLeft.setImageDrawable(getDrawable(R.drawable.back_icon));
        // The starting fields match MONTH, the period that showDicTypes preselects later.
        timeFieldEnabled = new boolean[]{
                true, true, false, false, false, false
        };
        if (rangePicker == null) {
            rangePicker = new DateRangeDialog(this, true);
        }
        // Date picks reach StatisticDateSelectListener. The presenter's deviceModel points at
        // rangePicker until a quarter or week picker replaces it, so applySelectedItems has a
        // model to check from the start.
        rangePicker.addOffsetOnInit = true;
        rangePicker.timeListener = new StatisticDateSelectListener(this);
        rangePicker.bindStartClick(layoutStartTime);
        rangePicker.bindEndClick(layoutEndTime);
        rangePicker.setViews(tvStartTime, tvEndTime);
        rangePicker.initView(timeFieldEnabled);
        ((StatisticPresenter) presenter).deviceModel = rangePicker;
        ChartStyler.styleBarChart(chartBar);
        ChartStyler.styleLineChart(chartLine);
        chartBar.setTextContainer(mTextContainer);
        chartLine.setTextContainer(mTextContainer);

        chartLine.setMinOffset(5);
        chartLine.setExtraTopOffset(15f);
        chartBar.setMinOffset(5);
        chartBar.setExtraTopOffset(15f);
        chartBar.getAxisLeft().setDrawGridLines(false);
        chartLine.getAxisLeft().setDrawGridLines(false);
        chartLine.setDrawMarkers(true);
        XAxis xAxisLeft = chartLine.getXAxis();
        float space = 0.0f;
        xAxisLeft.setLabelRotationAngle(space);

        AxisBase xAxisBottom = chartBar.getXAxis();
        // The line and bar x axes use separate formatters, since grouped bars centre their labels
        // and lines do not.
        xAxisLeft.setValueFormatter(new StatisticAxisFormatter(StatisticAnalysisActivity.this));
        xAxisBottom.setValueFormatter(new StatisticXAxisFormatter(this));

        chartLine.setOnChartValueSelectedListener(new StatisticChartValueListener(StatisticAnalysisActivity.this));
        chartBar.setOnChartValueSelectedListener(new StatisticChartValueAltListener(StatisticAnalysisActivity.this));

        rgSwitch.setOnCheckedChangeListener(new StatisticChartRadioListener(StatisticAnalysisActivity.this));
        scrollview.setOnScrollChangeListener(new StatisticScrollListener(this));

        topSelectDialog.bindTriggerView(layoutTypeClickView);
        topSelectDialog.setTitleView(tvCurrTimeSelect);
        topSelectDialog.setAnchorView(ivTimeTriangle);
        topSelectDialog.listener = new StatisticTreeSelectListener(this);
        renderBarChart(barChartData);
    }

    /**
     * Marks every real data item checked and adds its index to checkedIndexes, so a new response
     * starts with all series and their limit lines visible; with no real items the set is cleared.
     * The response becomes barChartData and dateList, is cached by kind, and is drawn by the
     * renderer that matches isBarOrLineChart. That renderer still returns at once if barMode
     * disagrees with the response kind.
     */
    @Override
    public void showStatisticChart(StatisticChartData data) {
        ViewHelper.dismissDialog();
        if (dataItems != null && dataItems.size() > 1) {
            for (int i = 0; i < dataItems.size() - 1; i++) {
                dataItems.get(i).setChecked(true);
                checkedIndexes.add(i);
            }
        } else {
            checkedIndexes.clear();
        }
        if (data != null) {
            barChartData = data;
            this.dateList = data.getDateList();
            if (data.isBarOrLineChart()) {
                barChartCache = data;
                renderBarChart(barChartData);
            } else {
                lineChartCache = data;
                renderLineChart(barChartData);
            }
        }
    }

    /**
     * Stores the comparison response and draws its chart in the current mode. It then refreshes
     * table widths and rows from the same response.
     */
    @Override
    public void showCompareChart(StatisticChartData tableSource) {
        if (tableSource != null) {
            this.tableSourceData = tableSource;
            this.dateList = tableSourceData.getDateList();
            if (barMode) {
                renderBarChart(tableSource);
            } else {
                renderLineChart(tableSource);
            }
            tableItemWidths = tableSourceData.getTableItemWidths();
            // Column 1, which holds the data names, gets 20 extra width on every response.
            tableItemWidths[1] += 20;
            tableList.clear();
            // The rows are copied into the existing tableList, so the same list object reaches the
            // adapter and the full-screen intent.
            tableList.addAll(tableSourceData.getTableList());
            renderTable(tableList);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_statistic_analysis;
    }


    /**
     * Fills the period selector with the dictionary entries, preselects MONTH and lets
     * showTimePicker set up the matching picker.
     */
    @Override
    public void showDicTypes(List<DicTypeResponse.DicType> dicTypes, List<DicTypeResponse.DicType> dicTypes2) {
        topSelectDialog.setDataList(dicTypes);
        String code = "MONTH";
        topSelectDialog.setInitSelectCodeItem(code);
        showTimePicker();
        // 第二组类型暂不使用
        dicTypes2.size();
    }

    /**
     * The response list is kept even when its first node is empty; in that case the current
     * selection and chart stay as they are.
     */
    @Override
    public void showEnergyData(List<DataItemResponse.EnergyData> responseList) {
        energyDataList = responseList;
        if (energyDataList.size() > 0 && energyDataList.get(0).getList() != null && energyDataList.get(0).getList().size() > 0) {//取首个节点的第一个数据项，末尾追加占位项
            dataItems.clear();
            dataItems.add(energyDataList.get(0).getList().get(0));
            dataItems.add(new DataItemResponse.EnergyDataItem());
            initFlowLayout();
            applySelectedItems(dataItems);
        }
    }

    /**
     * Acts only while WEEK is selected. It creates the week picker once, marks the rule's week,
     * shows the picker, rebinds its tabs, makes it the presenter's deviceModel and starts loading.
     * For other periods only the loading dialog is dismissed.
     */
    @Override
    public void showTimeConfig(TimeConfigRule rule) {
        ViewHelper.dismissDialog();
        String checkId = topSelectDialog.getCurrSelectCode();
        if ("WEEK".equals(checkId)) {
            if (weekPicker == null) {
                weekPicker = new WeekPickerDialog(this);
                weekPicker.setSingleMode(false);
                weekPicker.selectListener = new StatisticCallback(this);
                weekPicker.setViews(tvStartTime, tvEndTime);
                weekPicker.bindStartClick(layoutStartTime);
                weekPicker.bindEndClick(layoutEndTime);
            }
            TimeConfigRule timeConfigRule = ((StatisticPresenter) presenter).timeRule;
            // With no rule in the presenter, -1 is passed. A ruleWeek that is not a whole number
            // makes Integer.valueOf throw NumberFormatException.
            weekPicker.setSelectedWeek(timeConfigRule == null ? -1 : Integer.valueOf(timeConfigRule.getRuleWeek()));
            weekPicker.show();

            weekPicker.bindStartClick(layoutStartTime);
            weekPicker.bindEndClick(layoutEndTime);
            ((StatisticPresenter) presenter).deviceModel = weekPicker;
            applySelectedItems(dataItems);
        }
    }


    /**
     * A text and resource-id pair for one operate-dialog row; buildLegendItems takes the id from
     * barColors or lineColors.
     */
    public static class LegendItem {

        public String label;
        public int color;

        public LegendItem(String label, int color) {
            this.label = label;
            this.color = color;
        }
    }


    /**
     * Replaces the dialog rows in place, creates the adapter and its layout manager on first use,
     * and only notifies the adapter afterwards. applySelectedItems drops the adapter, so the next
     * call builds it again.
     */
    public static void updateOpeDialog(final StatisticAnalysisActivity thisActivity, List<LegendItem> dateItem) {
        thisActivity.dialogItems.clear();
        thisActivity.dialogItems.addAll(dateItem);
        if (thisActivity.opeDialogAdapter == null) {
            thisActivity.opeDialogAdapter = new StatisticOperateAdapter(thisActivity, R.layout.layout_name_and_unit, thisActivity.dialogItems);
            thisActivity.recyclerOpeDialog.setLayoutManager(new LinearLayoutManager(App.appContext));
            thisActivity.recyclerOpeDialog.setAdapter(thisActivity.opeDialogAdapter);

        } else {
            thisActivity.opeDialogAdapter.notifyDataSetChanged();
        }
    }

    /**
     * For x position index, lists one entry per checked series, joining its table name and value
     * with PathUtils.concat. Bar mode uses barColors and line mode uses lineColors. A missing
     * table name stays as an empty string.
     */
    public static List<LegendItem> buildLegendItems(StatisticAnalysisActivity thisActivity, int index) {
        List<LegendItem> items = new ArrayList<>();
        if (thisActivity.barChartData == null) {
            return items;
        }

        boolean isEmptyData = true;
        if (thisActivity.barMode) {
            if (thisActivity.barChartData.getList() == null) {
                return items;
            }
            List<StatisticChartData.BarChartData> list = thisActivity.barChartData.getList();
            for (int i = 0; i < list.size(); i++) {
                if (!thisActivity.checkedIndexes.contains(i)) {
                    continue;
                }
                StatisticChartData.BarChartData data = list.get(i);
                if (data.getDataList().size() > index) {
                    String value = data.getDataList().get(index).getData();
                    String tableName = "";
                    if (thisActivity.barChartData.getAppTableName() != null && thisActivity.barChartData.getAppTableName().size() > i) {
                        tableName = thisActivity.barChartData.getAppTableName().get(i);
                    }
                    if (!TextUtils.isEmpty(value) && !"-".equals(value)) {
                        isEmptyData = false;
                    }
                    items.add(new LegendItem(PathUtils.concat(tableName, "", value), thisActivity.barColors[i % thisActivity.barColors.length]));
                }
            }
        } else {

            if (thisActivity.barChartData.getDataList() == null) {
                return items;
            }
            List<StatisticChartData.LineChartData> list = thisActivity.barChartData.getDataList();
            for (int i = 0; i < list.size(); i++) {
                if (!thisActivity.checkedIndexes.contains(i)) {
                    continue;
                }
                StatisticChartData.LineChartData data = list.get(i);
                String tableName = "";
                if (thisActivity.barChartData.getAppTableName() != null && thisActivity.barChartData.getAppTableName().size() > i) {
                    tableName = thisActivity.barChartData.getAppTableName().get(i);
                }

                List<String> realDataList = data.getRealDataList();
                List<String> predictDataList = data.getPredDataList();
                String value = "";
                // A line series prefers its real value and falls back to the predicted one. A
                // series with neither at this index is skipped without changing isEmptyData.
                if (realDataList != null && realDataList.size() > index) {
                    value = realDataList.get(index);
                } else if (predictDataList != null && predictDataList.size() > index) {
                    value = predictDataList.get(index);
                } else {
                    continue;
                }
                if (!TextUtils.isEmpty(value) && !"-".equals(value)) {
                    isEmptyData = false;
                }
                items.add(new LegendItem(PathUtils.concat(tableName, "", value), thisActivity.lineColors[i % thisActivity.lineColors.length]));
            }
        }
        // If every collected value is empty or "-", the list comes back empty, e.g. checked values
        // "-" and "" give nothing, while "-" and "12" give two entries.
        if (isEmptyData) {
            items.clear();
        }
        return items;
    }

    /**
     * The data-item flow layout's adapter; its add and remove listeners reach the activity
     * through owner.
     */
    public abstract class DataItemTagAdapter extends TagAdapter<DataItemResponse.EnergyDataItem> {
        public final StatisticAnalysisActivity owner = StatisticAnalysisActivity.this;

        public DataItemTagAdapter(List<DataItemResponse.EnergyDataItem> items) {
            super(items);
        }
    }
}
