/*
 * Static helpers that give the app's MPAndroidChart charts and data sets one shared look and
 * prepare their data. The chart stylers build on each other: styleBarChart and styleLineChart
 * start from styleBarLineChart, and styleHorizontalBarChart starts from styleBarChart, so each
 * later step overrides what the earlier one set. Colors are resolved through App.appContext
 * resources, which must be ready before any styler runs. The data helpers turn string values into
 * bar entries, pick a slice of real-time records and choose which x positions get labels.
 */
package app.common;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.LineDataSet;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.device.RealTimeDataResponse;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarDataSet;

public class ChartStyler {

   /**
    * These arrays hold color resource ids, not resolved colors. Pass one to styleBarDataSet or
    * styleLineDataSet, which resolve it through App.appContext. pieColors lists the same resources
    * as barColors.
    */
   public static int[] lineColors = {R.color.chart_line_1, R.color.chart_line_2, R.color.chart_line_3};
   public static int[] barColors = {R.color.chart_bar_1, R.color.chart_bar_2, R.color.chart_bar_3, R.color.chart_bar_4};
   public static int[] pieColors = {R.color.chart_bar_1, R.color.chart_bar_2, R.color.chart_bar_3, R.color.chart_bar_4};

    /**
     * 创建柱状图数据点
     */
    public static BarEntry createBarEntry(int x, String value) {
        // The parsed float goes straight into the entry at position x.
        float floatValue = ViewHelper.parseFloatSafe(value); // 直接解析数据值
        BarEntry entry = new BarEntry(x, floatValue);
        // This is an exact float comparison, so only a value that parses to exactly 0.010101F is
        // caught. That bar is drawn at zero height and its data is set to Boolean.FALSE, which
        // keeps it distinguishable from a real zero, whose data stays null.
        if (floatValue == 0.010101F) {
            // 特殊值 0.010101 置零并标记
            entry.setY(0f);
            entry.setData(Boolean.FALSE);
        }
        return entry;
    }

    /**
     * 从数据中提取N条记录
     * @param data 原始数据
     * @param count 需要提取的记录数
     * @param reverse 是否需要反转顺序
     * @return 提取后的数据列表
     */
    public static List<LinkedHashMap<String, String>> extractRecentRecords(
            RealTimeDataResponse.Data data, int count, boolean reverse) {
        List<LinkedHashMap<String, String>> result = new ArrayList<>();
        // When there is no record list, the result is an empty list, not null.
        if (data.getRteqDizbList() == null) {
            return result;
        }

        List<LinkedHashMap<String, String>> originalList = data.getRteqDizbList();
        // When the list has no more than count records, all of them are kept; reverse flips the
        // copy, not the source list.
        if (originalList.size() <= count) {
            result.addAll(originalList);
            if (reverse) Collections.reverse(result);
        } else {
            // Otherwise the two branches take different ends of the list. With 5 records and count
            // 3, reverse gives indices 2,1,0 (the first three, backwards), while forward gives
            // 2,3,4 (the last three, in order).
            if (reverse) {
                for (int i = count - 1; i >= 0; i--) {
                    result.add(originalList.get(i));
                }
            } else {
                for (int i = originalList.size() - count; i < originalList.size(); i++) {
                    result.add(originalList.get(i));
                }
            }
        }
        return result;
    }

    /***
     *
     * @param totalRecords 数据条数
     * @param maxEntries  需要的x轴刻度数
     * @return 需要的x轴刻度,和totalRecords一一对应
     */
    public static Set<Integer> sampleIndices(int totalRecords, int maxEntries) {
        // The result is a HashSet, so callers get membership tests, not an ordered sequence.
        Set<Integer> indices = new HashSet<>();

        // With few enough records, every index from 0 to totalRecords-1 is labeled; 0 records give
        // an empty set.
        if (totalRecords <= maxEntries) {
            for (int i = 0; i < totalRecords; i++) indices.add(i);
            return indices;
        }

        // Past that point maxEntries must be positive, or this division throws
        // ArithmeticException. The stride works out to totalRecords/maxEntries rounded up.
        int step = totalRecords / maxEntries;
        int remainder = totalRecords % maxEntries;
        int sampledCount = step;

        if (remainder != 0) sampledCount++;

        int index = 0;
        indices.add(index); // add the head point

        // Starting from 0, the loop adds one index per stride and stops at the end of the data, so
        // the set never holds more than maxEntries+1 entries. For example, 10 records with 4
        // entries gives stride 3 and {0,3,6,9}, and 10 records with 5 entries gives stride 2 and
        // {0,2,4,6,8}.
        for (int i = 0; i < maxEntries; i++) {
            index += sampledCount;
            if (index >= totalRecords) break;
            indices.add(index);
        }
        return indices;
    }

    /**
     * 设置折线图通用样式
     */
    public static void styleBarLineChart(BarLineChartBase barLineChart) {
        // A null chart is skipped without error.
        if (barLineChart == null) return;

        // 基础设置
        barLineChart.setNoDataText("");
        barLineChart.getDescription().setEnabled(false);  // 不显示描述信息
        barLineChart.getLegend().setEnabled(false);  // 不显示图例

        barLineChart.setScaleEnabled(false);  // 禁止缩放
        barLineChart.setDragEnabled(true);  // 能左右拖动
        barLineChart.setDragYEnabled(false);  // 禁止纵向拖动
        barLineChart.setDoubleTapToZoomEnabled(false); // 禁止双击缩放
        barLineChart.setAutoScaleMinMaxEnabled(true); // 使能调节自动缩放功能
        barLineChart.setBackgroundColor(Color.WHITE);//背景色
        barLineChart.setDrawGridBackground(false);//背景中是否画网格线

        // The right axis stays hidden here but is still styled further down. A caller that turns
        // it back on, as styleHorizontalBarChart does, therefore gets the same colors.
        barLineChart.getAxisRight().setEnabled(false);//右侧y轴不绘制

        XAxis xAxis = barLineChart.getXAxis();//x轴样式
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴在下方
        xAxis.setGridColor(App.appContext.getResources().getColor(2131099715));//x轴网格线颜色
        xAxis.setTextColor(App.appContext.getResources().getColor(R.color.balance_normal));//x轴字体颜色
        xAxis.setYOffset(10.0f);//刻度字与x轴的距离
        barLineChart.setExtraBottomOffset(13.0f);//刻度字离x轴的距离
        xAxis.setDrawGridLines(false);//x轴不绘制网格线，但x轴刻度会显示
        // Granularity 1 keeps x labels at whole-number positions, which match the integer x values
        // that createBarEntry and the index helpers use.
        xAxis.setGranularity(1f);


        //左边的y轴样式
        YAxis leftAxis = barLineChart.getAxisLeft();
        leftAxis.setGridColor(App.appContext.getResources().getColor(2131099715));//轴网格线颜色
        leftAxis.setAxisLineColor(App.appContext.getResources().getColor(2131099715));
        leftAxis.setTextColor(App.appContext.getResources().getColor(R.color.balance_normal));//轴字体颜色
        leftAxis.setDrawGridLines(true);//绘制网格线
        leftAxis.setDrawZeroLine(false);//不绘制零线
        leftAxis.setLabelCount(7);//y轴7个值显示
        // Setting the same count again with force=true makes the axis draw exactly 7 evenly spaced
        // labels instead of rounding to nicer values.
        leftAxis.setLabelCount(leftAxis.getLabelCount(), true);//强制按刻度数显示
        // Every chart built on this method keeps a y minimum of 0; styleLineChart resets only the
        // maximum.
        leftAxis.setAxisMinimum(0f);//y轴的最小值


        //右边的y轴样式
        YAxis rightAxis = barLineChart.getAxisRight();
        rightAxis.setGridColor(App.appContext.getResources().getColor(2131099715));//轴网格线颜色
        rightAxis.setAxisLineColor(App.appContext.getResources().getColor(2131099715));
        rightAxis.setTextColor(App.appContext.getResources().getColor(R.color.balance_normal));//轴字体颜色
        rightAxis.setDrawGridLines(true);//绘制网格线
        rightAxis.setDrawZeroLine(false);
    }

    /**
     * 设置水平柱状图样式
     */
    public static void styleHorizontalBarChart(HorizontalBarChart chart) {
        // Bar chart styling runs first, so the settings below override it.
        styleBarChart(chart);

        // 坐标轴设置
        chart.getAxisLeft().setEnabled(false);
        // The left axis is switched off and the right axis on, and the extra right offset leaves
        // 50 units of room past the bars.
        chart.setExtraRightOffset(50);

        YAxis axisRight = chart.getAxisRight();
        axisRight.setEnabled(true);
        axisRight.setAxisMinimum(0f);
        axisRight.setDrawGridLines(false);
        axisRight.setGranularity(1f);
    }

    /**
     * 设置饼图样式
     */
    public static void stylePieChart(PieChart pieChart) {
        // 基础设置
        pieChart.setNoDataText("");
        // A 50 percent hole, with a transparent hole and background, draws a ring over whatever is
        // behind the chart.
        pieChart.setDrawHoleEnabled(true);  // 使用圆环
        pieChart.setRotationAngle(0);  // 初始旋转角度
        pieChart.setHoleRadius(50f);  // 圆环的大小
        pieChart.setDrawCenterText(false);
        // The left and right offsets are larger than the top and bottom ones, which widens the
        // space at the sides of the ring.
        pieChart.setExtraOffsets(25, 5, 25, 5);  // 偏移量设置

        pieChart.setBackgroundColor(Color.TRANSPARENT);  // 背景颜色
        pieChart.setHoleColor(Color.TRANSPARENT);  // 中间环的颜色
        pieChart.setTransparentCircleAlpha(0);  // 使中间环颜色透明
        pieChart.setRotationEnabled(false);  // 禁止饼图旋转
        pieChart.setUsePercentValues(false);  // 数据不显示百分比
        pieChart.setHighlightPerTapEnabled(false);  // 禁止点击突出显示

        // 去除描述和图例
        pieChart.getDescription().setEnabled(false);
        pieChart.getLegend().setEnabled(false);

    }

    /**
     * 设置柱状图通用样式
     */
    public static void styleBarChart(com.github.mikephil.charting.charts.BarChart chart) {
        styleBarLineChart(chart);

        // 坐标轴设置
        chart.getAxisLeft().setAxisMinimum(0f);

        // setFitBars makes the x range cover the full bar widths, so the outermost bars are not
        // cut in half.
        chart.setFitBars(true);//柱状图控制横向柱的宽度
    }

    /**
     * 设置柱状图数据集样式
     */
    public static void styleBarDataSet(BarDataSet resultDataSet, int fillColor) {
        // 颜色设置
        resultDataSet.setColor(App.appContext.getResources().getColor(fillColor));
        resultDataSet.setHighLightAlpha(50);

        // 数字显示
        resultDataSet.setHighLightColor(ViewHelper.getColorById(2131099712));
        resultDataSet.setValueTextSize(11.0f);
        resultDataSet.setValueTextColor(ViewHelper.getColorById(R.color.text_normal));
        // Values are styled but not drawn; a caller must call setDrawValues(true) for the text
        // size and color to show.
        resultDataSet.setDrawValues(false);
    }

    /**
     * 设置折线样式
     */
    public static void styleLineDataSet(LineDataSet dataSet, int color, boolean isDashLine) {
        // A null data set is skipped.
        if(dataSet == null)
            return;

        // 线条样式
        if(!isDashLine){
            // Only solid lines are smoothed into cubic curves; a dashed line keeps whatever mode
            // the data set already has.
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            dataSet.setCubicIntensity(0.1f);
        }
        dataSet.setColor(App.appContext.getResources().getColor(color));

        int lineColor = App.appContext.getResources().getColor(color);
        // The circle color list is created if missing, then reduced to the single line color, so
        // every point circle uses it.
        if (dataSet.getCircleColors() == null) {
            dataSet.setCircleColors(new ArrayList<>());
        }
        dataSet.getCircleColors().clear();
        dataSet.getCircleColors().add(lineColor);

        dataSet.setDrawValues(false);//不绘制点上的值
        dataSet.setHighlightEnabled(false);//不可点选，需要弹窗的图在数据上重新开启
        dataSet.setHighLightColor(ViewHelper.getColorById(R.color.common_disable_color));//高亮线颜色
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setLineWidth(1.5f);
        dataSet.setDrawIcons(false);

        // 数据点样式
        dataSet.setCircleHoleRadius(1f);
        dataSet.setCircleRadius(3f);
        // Circles are turned off, so the radius and hole settings only show if a caller turns them
        // back on.
        dataSet.setDrawCircles(false);
        dataSet.setDrawCircleHole(true);
        dataSet.setValueTextSize(9f);

        // 虚线设置
        dataSet.enableDashedHighlightLine(10f, 5f, 0f);

    }

    /**
     * 设置折线图样式（带坐标轴显示）
     */
    public static void styleLineChart(LineChart chart) {
        // This starts from the shared style, which fixes the left axis minimum at 0.
        styleBarLineChart(chart);

        // y轴最大值随数据
        chart.getAxisLeft().resetAxisMaximum();

        // 配置X轴，首尾各空半格
        XAxis x = chart.getXAxis();
        x.setLabelRotationAngle(-30f);
        // With granularity 1 from styleBarLineChart, half a unit of space before the first and
        // after the last x value keeps the end points off the chart edges.
        x.setSpaceMax(0.5f);
        x.setSpaceMin(0.5f);
    }
}
