/*
 * Presenter bound to a TreeView, with no members beyond BasePresenter.
 */
package app.energy.analysis;

import app.ui.base.BasePresenter;
import view.energy.TreeView;

public class CostRulePresenter extends BasePresenter<TreeView> {

}
