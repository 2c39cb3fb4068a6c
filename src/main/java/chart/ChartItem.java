/*
 * Holds one pie slice's text parts for a value formatter to read. Both constructors set name,
 * percent, noPercent and showColon; the first also sets value and leaves lineBreak false, while
 * the second sets lineBreak and leaves value null.
 */
package chart;

/**
 * 饼图扇区数据：名称、数值与占比，挂在 PieEntry 上供值格式化器读取
 */
public class ChartItem {
    public String name; //名称
    public String value; //数值
    public String percent; //占比（小数，如 "0.25"）
    public boolean noPercent; //无有效占比时显示 "-" 或只显示数值
    public boolean showColon; //名称后加冒号
    public boolean lineBreak; //名称与占比之间换行

    public ChartItem(String name, String value, String percent, boolean noPercent, boolean showColon) {
        this.name = name;
        this.value = value;
        this.percent = percent;
        this.noPercent = noPercent;
        this.showColon = showColon;
    }

    /**
     * Percent is the second argument here but the third in the other constructor, so a value
     * passed in this slot is stored as the percent.
     */
    public ChartItem(String name, String percent, boolean noPercent, boolean showColon, boolean lineBreak) {
        this.name = name;
        this.percent = percent;
        this.noPercent = noPercent;
        this.showColon = showColon;
        this.lineBreak = lineBreak;
    }
}
