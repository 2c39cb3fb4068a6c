/*
 * Runs on each wheel scroll of a two-column WheelOptions picker and keeps the edited side within
 * the stored opposite side. It reloads the second-column items when the first column moves, and
 * rejects out-of-range positions by calling revertSelection. Otherwise it records the new indices
 * and refreshes the adapter when the first column changed. lastFirstIndex, kept on WheelOptions,
 * tracks the first-column index from the last accepted scroll.
 */
package app.datepicker;

import app.callback3.IntTripleCallback;

public class WheelScrollListener  implements IntTripleCallback {
  public final WheelOptions picker;
    public WheelScrollListener(WheelOptions picker) {
    this.picker= picker;
    }

    @Override
    public void accept(int index, int secondIndex, int thirdIndex) {
                // A negative lastFirstIndex skips this reload.
                if (picker.lastFirstIndex >= 0 && picker.lastFirstIndex != index) {
                    picker.secondItems = picker.getSecondItems(picker.firstItems.get(index).value);
                }
                // 联动校验，检查当前修改的时间段是否超出合法范围
                boolean valid = false;
                // Linked mode accepts only positions not after the saved start. With the start at
                // first value 2020 and second value 5, scrolling to 2020/6 fails and is reverted,
                // while 2019 with any second value passes. A secondIndex past the end of
                // secondItems fails the same-year case.
                if (picker.linked) {
                    int currYear = picker.firstItems.get(index).value;
                    int savedYear = picker.firstItems.get(picker.startFirstIndex).value;
                    if (currYear <= savedYear && (currYear != savedYear || picker.secondItems.size() > secondIndex && picker.secondItems.get(secondIndex).value <= picker.savedStartItems.get(picker.startSecondIndex).value)) {
                        valid = true;
                    }
                } else {
                    int currYear = picker.firstItems.get(index).value;
                    int savedYear = picker.firstItems.get(picker.endFirstIndex).value;
                    if (currYear >= savedYear && (currYear != savedYear || picker.secondItems.size() > secondIndex && picker.secondItems.get(secondIndex).value >= picker.savedEndItems.get(picker.endSecondIndex).value)) {
                        valid = true;
                    }
                }
                // A rejected move returns before lastFirstIndex is updated, so the next scroll
                // still compares against the last accepted first column.
                if (!valid) {
                    // 不允许的范围,恢复为上一次的选中时间
                    WheelOptions.revertSelection(picker);
                    return;
                } else {
                    // 合法范围,保存当前选中的时间
                    if (picker.linked) {
                        picker.endFirstIndex = index;
                        picker.endSecondIndex = secondIndex;
                    } else {
                        picker.startFirstIndex = index;
                        picker.startSecondIndex = secondIndex;
                    }

                }

                if (picker.lastFirstIndex >= 0 && picker.lastFirstIndex != index) {
                    picker.secondItems = picker.getSecondItems(picker.firstItems.get(index).value);
                    picker.adapter.setItems(picker.firstItems, picker.secondItems, null);
                    WheelOptions.revertSelection(picker);
                }
                picker.lastFirstIndex = index;
    }
}
