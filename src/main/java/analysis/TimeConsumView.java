/*
 * Three display callbacks, one per analysis request. Each receives the loaded data and whether the
 * request succeeded.
 */
package analysis;

import com.cyratro.model.energyunit.efficacy.TimeJFPGConsum;
import com.cyratro.model.energyunit.efficacy.TimeMonthConsum;
import com.cyratro.model.energyunit.efficacy.TimeRangeConsum;

import app.ui.base.BaseView;

/**
 * 尖峰平谷分析页：所选时段的月对比、本月占比与日期范围内的分时电费
 */
public interface TimeConsumView extends BaseView {

    void showJfpgConsum(TimeJFPGConsum data, boolean success);

    void showMonthConsum(TimeMonthConsum data, boolean success);

    void showRangeConsum(TimeRangeConsum data, boolean success);
}
