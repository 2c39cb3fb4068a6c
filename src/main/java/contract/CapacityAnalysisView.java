/*
 * Callbacks that deliver loaded results to the capacity analysis screens. Three of them pass a
 * success flag with their data; onDemandInfoLoaded passes data only, so it has no way to report a
 * failure.
 */
package contract;

import com.cyratro.model.energyunit.DemandInfoResponse;
import com.cyratro.model.energyunit.efficacy.Advice;
import com.cyratro.model.energyunit.efficacy.DemandTrend;
import com.cyratro.model.energyunit.efficacy.ElecFeeChartData;

import app.ui.base.BaseView;

/**
 * 容量与需量分析页及其全屏表格：建议、需量趋势、电费图表数据与单行最大需量明细
 */
public interface CapacityAnalysisView extends BaseView {

    void onAdviceLoaded(Advice advice, boolean success);

    void onTrendLoaded(DemandTrend trend, boolean success);

    void onElecFeeLoaded(ElecFeeChartData elecFeeChartData, boolean success);

    void onDemandInfoLoaded(DemandInfoResponse.Data data);
}
