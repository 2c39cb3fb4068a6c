/*
 * Abstract model for a line chart's data: X-axis labels, plus named series that each map a label
 * to the text of its Y value.
 */
package chart;

import java.util.List;
import java.util.Map;

/**
 * 图表数据模型
 */
public abstract class ChartData {
    public List<String> labels;
    public List<ChartSeries> series;
    public static class ChartSeries {
        public String name; //系列名
        public Map<String, ChartValue> valuesByLabel; // 每个X轴键对应的Y值
    }
    public static class ChartValue {
        public String text; //原始文本，空表示无数据
        public ChartValue(){}
        public ChartValue(String text){ this.text=text; }
    }
}
