/*
 * Plain holder that pairs a pie slice's name with a hide-data flag; both fields stay public and
 * can change after construction.
 */
package chartlabel;

/**
 * 饼图扇区附带的标签：名称，及数据为空时是否隐藏数值
 */
public class PieLabel {
    public String name;
    public boolean hideData;

    public PieLabel(String name, boolean hideData) {
        this.name = name;
        this.hideData = hideData;
    }
}
