/*
 * Callbacks the efficacy page gets: the organisation tree, the fee rule list and the efficacy
 * result. Only the last one carries a success flag.
 */
package views;

import com.cyratro.model.common.TreeModel;
import com.cyratro.model.energyunit.EconomicCostRuleResponse;
import com.cyratro.model.energyunit.efficacy.EfficacyMain;

import java.util.LinkedList;
import java.util.List;

import app.ui.base.BaseView;

/**
 * 能效分析页：组织树、费率规则与能效评估数据的回调
 */
public interface EfficacyView extends BaseView {

    void onTreeLoaded(LinkedList<TreeModel> treeModels);

    void onFeeRulesLoaded(List<EconomicCostRuleResponse.Data> dataList);

    void onEfficacyLoaded(EfficacyMain data, boolean isSuccess);
}
