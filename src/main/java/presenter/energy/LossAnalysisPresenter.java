/*
 * Presenter bound to a LossAnalysisView; it holds only a public energy unit id.
 */
package presenter.energy;

import contract.LossAnalysisView;
import app.ui.base.BasePresenter;

public class LossAnalysisPresenter extends BasePresenter<LossAnalysisView> {


    public String energyUnitId;


}
