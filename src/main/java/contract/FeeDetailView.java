/*
 * Declares one display method for each request of the fee detail screen and its table. None has a
 * default, so an implementer must handle every one.
 */
package contract;

import com.cyratro.model.energyunit.CalculateCostInfoResponse;
import com.cyratro.model.energyunit.EconomicCostRuleResponse;
import com.cyratro.model.energyunit.efficacy.FeeAndConsumption;
import com.cyratro.model.energyunit.efficacy.FeeDetail;
import com.cyratro.model.energyunit.efficacy.FeeDetailTableData;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 费用详情页与其全屏表格：计费规则、费用概况、尖峰平谷图表、成本记录表与单条计算明细；失败时收到 null
 */
public interface FeeDetailView extends BaseView {

    /**
     * costRules is null, not an empty list, when FeeDetailObserver sees a failed request or a code
     * other than SUCCESS.
     */
    void showCostRules(List<EconomicCostRuleResponse.Data> costRules);

    void showFeeDetail(FeeDetail feeDetail);

    void showFeeAndConsumption(FeeAndConsumption feeAndConsumption);

    void showFeeTable(FeeDetailTableData tableData);

    void showCostInfo(CalculateCostInfoResponse.Data data);
}
