/*
 * Presenter tied to a CostView; the cost observers reach the view through it.
 */
package app.bill;

import app.ui.base.BasePresenter;

import app.ui.view.CostView;

public class CostPresenter extends BasePresenter<CostView> {

}
