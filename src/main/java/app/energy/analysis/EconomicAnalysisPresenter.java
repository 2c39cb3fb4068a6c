/*
 * Presenter bound to an EconomicAnalysisView, adding nothing to BasePresenter.
 */
package app.energy.analysis;

import app.ui.base.BasePresenter;
import view.energy.EconomicAnalysisView;

public class EconomicAnalysisPresenter extends BasePresenter<EconomicAnalysisView> {
}
