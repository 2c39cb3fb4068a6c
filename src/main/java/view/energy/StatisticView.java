/*
 * Contract for a statistics screen. A presenter passes it the main chart and a compare chart of
 * the same StatisticChartData type, dictionary types by energy type and by energy system, energy
 * data items and a time configuration rule.
 */
package view.energy;

import app.ui.base.BaseView;
import com.cyratro.model.common.TimeConfigRule;
import com.cyratro.model.device.DicTypeResponse;
import com.cyratro.model.energyunit.DataItemResponse;
import com.cyratro.model.energyunit.statistic.StatisticChartData;
import java.util.List;

public interface StatisticView extends BaseView {
    void showStatisticChart(StatisticChartData chartData);

    void showDicTypes(List<DicTypeResponse.DicType> byEnergyType, List<DicTypeResponse.DicType> energySystemList);

    void showEnergyData(List<DataItemResponse.EnergyData> energyDataList);

    void showTimeConfig(TimeConfigRule rule);

    void showCompareChart(StatisticChartData compareChartData);
}
