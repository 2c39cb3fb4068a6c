/*
 * Calls a presenter makes to fill an economic analysis screen: home summary data, the list of cost
 * rules, and one calculated cost-info record, each as the matching response's Data type.
 */
package view.energy;

import app.ui.base.BaseView;
import com.cyratro.model.energyunit.CalculateCostInfoResponse;
import com.cyratro.model.energyunit.EconomicAnalysisHomeResponse;
import com.cyratro.model.energyunit.EconomicCostRuleResponse;
import java.util.List;

public interface EconomicAnalysisView extends BaseView {
    void showHomeData(EconomicAnalysisHomeResponse.Data data);

    void showCostRules(List<EconomicCostRuleResponse.Data> data);

    void showCostInfo(CalculateCostInfoResponse.Data data);
}
