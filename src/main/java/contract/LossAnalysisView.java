/*
 * Declares the single callback through which the loss analysis result arrives.
 */
package contract;

import com.cyratro.model.energyunit.efficacy.LossAnalysisData;

import app.ui.base.BaseView;

/**
 * 变压器损耗分析页；请求失败时收到 null
 */
public interface LossAnalysisView extends BaseView {

    void showLossAnalysis(LossAnalysisData data);
}
